/*
 * Provides the runtime error type StreamError, which utils uses when an event stream ends without
 * a response or fails to deliver a message. The error type object is created with the class. get()
 * fills in its detail type and type ids once, through init() under the global type-initializing
 * lock, and init() passes loadAnnotations to TypeInitializer. loaded becomes true only in that
 * callback, and after that get() skips the lock.
 */
package ballerina.mcp._1.types.union_types;

/**
 * Holds the runtime error type for StreamError, built lazily on first request to get().
 */
public class StreamError {

    private StreamError() {
    }

    private static volatile boolean loading = false;

    private static volatile boolean loaded = false;

    /**
     * Public and created eagerly; reading it directly can see it before init has set its details,
     * so callers go through get().
     */
    public static final io.ballerina.runtime.internal.types.BErrorType errorType = new io.ballerina.runtime.internal.types.BErrorType("StreamError", ballerina.mcp._1.constants.modules.McpModule.module);

    public static io.ballerina.runtime.internal.types.BErrorType get() {
        if (loaded) {
            return ballerina.mcp._1.types.union_types.StreamError.errorType;
        }
        // A recursive request from the initializing thread gets the type under construction.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.union_types.StreamError.errorType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock in case another thread completed init while this one
            // waited.
            if (!loaded) {
                loading = true;
                init();
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ballerina.mcp._1.types.union_types.StreamError.errorType;
    }

    public static void loadAnnotations() {
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.union_types.StreamError.errorType);
        loaded = true;
        loading = false;
    }

    public static void init() {
        // Details are typed as a map of Cloneable values; Cloneable.get() may itself build that
        // type on this thread.
        ballerina.mcp._1.types.union_types.StreamError.errorType.setDetailType(new io.ballerina.runtime.internal.types.BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
        io.ballerina.runtime.internal.types.BTypeIdSet typeId0 = new io.ballerina.runtime.internal.types.BTypeIdSet();
        // StreamError is the primary id; Error is added as a secondary id so the type also counts as
        // the module's Error.
        typeId0.add(ballerina.mcp._1.constants.modules.McpModule.module, "StreamError", true);
        typeId0.add(ballerina.mcp._1.constants.modules.McpModule.module, "Error", false);
        ballerina.mcp._1.types.union_types.StreamError.errorType.setTypeIdSet(typeId0);
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.union_types.StreamError::loadAnnotations);
    }
}
