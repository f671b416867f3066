/*
 * Lazily binds a type reference named $anonType$tools$requests$tasks$ServerCapabilities$_0 to the
 * record type from ToolsRequestsTasksServerCapabilitiesType. The record type is built at most once
 * under the shared global initialization lock.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ToolsRequestsTasksServerCapabilitiesTypeRef {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    /**
     * The name passed here is a generated string, not the class name; the reference is created at
     * class load and filled in on the first get().
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("$anonType$tools$requests$tasks$ServerCapabilities$_0", McpModule.module, 6, false);

    private ToolsRequestsTasksServerCapabilitiesTypeRef() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Lets a re-entrant call from the initializing thread return the reference before it is
        // resolved, instead of building it again.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                // If this throws, finally still unlocks and typeLoaded stays false, so a later
                // get() attempts the whole setup again.
                typeRef.setReferredType(ToolsRequestsTasksServerCapabilitiesType.get());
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
