/*
 * Lazily binds a type reference to the record type from TasksServerCapabilitiesType, building it
 * once under the global type-initialization lock. The reference carries the generated name
 * $anonType$tasks$ServerCapabilities$_0 rather than the class name.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class TasksServerCapabilitiesTypeRef {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    /**
     * Created at class load and never replaced, so code that holds it early sees the record type
     * once it is set.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("$anonType$tasks$ServerCapabilities$_0", McpModule.module, 6, false);

    private TasksServerCapabilitiesTypeRef() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Returns early on the initializing thread, so the record type can refer back to this
        // reference while it is being built.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock; the flags are set only after the record type is bound, so
            // a throw leaves the setup to be repeated.
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(TasksServerCapabilitiesType.get());
                TypeInitializer.loadTypeAnnotations();
                typeLoaded = true;
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

}
