/*
 * Lazily resolves the JsonSchema type reference to the JsonSchema record type under the shared
 * global initialization lock, building it at most once.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class JsonSchema {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("JsonSchema", McpModule.module, 6, false);

    private JsonSchema() {
    }

    public static BTypeReferenceType get() {
        // After setup, calls skip the lock entirely by reading this volatile flag.
        if (typeLoaded) {
            return typeRef;
        }
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A second thread that waited on the lock sees typeLoaded already true here and skips
            // straight to returning the reference.
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ballerina.mcp._1.types.record_types.JsonSchema.get());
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
