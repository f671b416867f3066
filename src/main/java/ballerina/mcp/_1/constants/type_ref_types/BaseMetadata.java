/*
 * Lazily points one shared BaseMetadata type reference at the BaseMetadata record type on the
 * first get(). The work runs under the runtime's global type-initialization lock, and later calls
 * return the same object without locking.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class BaseMetadata {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("BaseMetadata", McpModule.module, 6, false);

    private BaseMetadata() {
    }

    public static BTypeReferenceType get() {
        // Fast path: the volatile flag is read without the lock once setup has finished.
        if (typeLoaded) {
            return typeRef;
        }
        // A nested call on the thread that is already initializing returns the reference before it
        // is resolved, so a referred type that points back here does not recurse.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ballerina.mcp._1.types.record_types.BaseMetadata.get());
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
