/*
 * Builds the runtime object type StreamableHttpClientTransport in the MCP module on first use. It
 * has three fields: httpClient, typed as any, and sessionId and protocolVersion, both
 * OptionalStringType. Its init method has the same parameters as StreamableHttpClient's: serverUrl
 * and a StreamableHttpClientTransportConfig. Its two methods are sendMessage, which takes a
 * JsonRpcMessage and a defaultable header map and is declared to return any, and
 * setProtocolVersion, which takes a string and returns nil. StreamableHttpClient.init() reaches
 * this type through get(), so both can be built in one pass under the same global lock.
 */
package ballerina.mcp._1.types.object_types;

/**
 * Holds the type of StreamableHttpClientTransport, which posts JSON-RPC messages and keeps the session id and protocol version.
 */
public class StreamableHttpClientTransport {

    private StreamableHttpClientTransport() {
    }

    /**
     * Set while init() is running, and cleared once loadAnnotations finishes. It is volatile for
     * the unlocked read in get().
     */
    private static volatile boolean loading = false;

    /**
     * True only after loadAnnotations, which is when get() stops taking the lock.
     */
    private static volatile boolean loaded = false;

    /**
     * Allocated up front so a recursive get() during init() has something to return.
     */
    public static final io.ballerina.runtime.internal.types.BObjectType objectType = new io.ballerina.runtime.internal.types.BObjectType("StreamableHttpClientTransport", ballerina.mcp._1.constants.modules.McpModule.module, 805306368L);

    /**
     * First caller to find loaded false under the lock runs init(). A caller that arrives while
     * that is in progress waits on the lock, then sees the re-check and skips init() once loaded
     * is set.
     */
    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType;
        }
        // Reached when this type's initialization leads back to get() on the same thread. The
        // partly built type is returned to break the cycle.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                init();
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType;
    }

    /**
     * Applies annotation data to the type, and only afterwards reports it as loaded.
     */
    public static void loadAnnotations() {
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType);
        loaded = true;
        loading = false;
    }

    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        // sendMessage requires a JsonRpcMessage. additionalHeaders is defaultable and maps names
        // to HeadersUnionType values.
        arr[0] = new io.ballerina.runtime.internal.types.BMethodType("sendMessage", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("message", false, null, ballerina.mcp._1.constants.type_ref_types.JsonRpcMessage.get()), new io.ballerina.runtime.api.types.Parameter("additionalHeaders", true, "$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders", new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.HeadersUnionType.get(), false))}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANY, 536870944L, ""), 536870925L);
        // setProtocolVersion takes a required string and is declared to return nil.
        arr[1] = new io.ballerina.runtime.internal.types.BMethodType("setProtocolVersion", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("protocolVersion", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING)}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870925L);
    }

    public static void init() {
        java.util.LinkedHashMap<java.lang.String, io.ballerina.runtime.api.types.Field> fields = new java.util.LinkedHashMap<>();
        fields.put("httpClient", new io.ballerina.runtime.internal.types.BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANY, "httpClient", 279172875264L));
        // sessionId and protocolVersion share OptionalStringType, fetched from the same union
        // constant.
        fields.put("sessionId", new io.ballerina.runtime.internal.types.BField(ballerina.mcp._1.constants.union_types.OptionalStringType.get(), "sessionId", 279172875264L));
        fields.put("protocolVersion", new io.ballerina.runtime.internal.types.BField(ballerina.mcp._1.constants.union_types.OptionalStringType.get(), "protocolVersion", 279172875264L));
        ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType.setFields(fields);
        ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType.setInitMethod(new io.ballerina.runtime.internal.types.BMethodType("init", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("serverUrl", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING), new io.ballerina.runtime.api.types.Parameter("config", false, null, ballerina.mcp._1.types.record_types.StreamableHttpClientTransportConfig.get())}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870921L));
        // Two slots, matching the two methods set by populateAttachedFunctions.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[2];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.objectType.setMethods(methods);
        // Queued after the type is fully described, so loaded is never true while members are
        // missing.
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.StreamableHttpClientTransport::loadAnnotations);
    }
}
