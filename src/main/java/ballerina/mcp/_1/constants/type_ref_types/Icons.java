/*
 * Lazily links the Icons type reference to the Icons record type, doing the work once under the
 * global type-initialization lock and returning the same reference on every call.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class Icons {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    /**
     * Only its referred type is set later; the reference object itself never changes, so earlier
     * holders see the resolved type.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("Icons", McpModule.module, 6, false);

    private Icons() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Because this check guards against re-entry on the initializing thread, a record type
        // that refers to Icons while it is being built gets this reference instead of deadlocking
        // or recursing.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ballerina.mcp._1.types.record_types.Icons.get());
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
