/*
 * Provides one shared StreamableHttpServiceConfiguration reference type and binds its target
 * record on the first get. The binding runs once under the runtime's global type-initialization
 * lock. A volatile "done" flag gives later callers a lock-free return, and an "in progress" flag
 * lets a nested call on the same thread return early.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

/**
 * Lazily resolved reference type named StreamableHttpServiceConfiguration pointing to the same-named record in record_types.
 */
public class StreamableHttpServiceConfiguration {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    /**
     * Created unbound when the class loads, so other types can hold this reference before get has
     * attached the record.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("StreamableHttpServiceConfiguration", McpModule.module, 6, false);

    private StreamableHttpServiceConfiguration() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ballerina.mcp._1.types.record_types.StreamableHttpServiceConfiguration.get());
                TypeInitializer.loadTypeAnnotations();
                typeLoaded = true;
                typeLoading = false;
            }
        } finally {
            // The unlock sits in finally, so the global lock is released even when binding or
            // annotation loading throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

}
