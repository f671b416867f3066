/*
 * Builds the runtime object type StreamableHttpClient in the MCP module on first use. It has two
 * fields: transport, typed through StreamableHttpClientTransport.get(), and requestId, an int. It
 * also has an init method taking serverUrl and a StreamableHttpClientTransportConfig, and four
 * methods. Each of initialize, listTools, callTool and sendRequestMessage accepts a defaultable
 * map of HeadersUnionType header values. initialize and sendRequestMessage return
 * ServerResultType, while listTools and callTool have their own response unions. Lazy setup uses
 * the same global lock and flags as the sibling types, and loaded is set only when the queued
 * loadAnnotations runs.
 */
package ballerina.mcp._1.types.object_types;

/**
 * Holds the type of StreamableHttpClient, which initializes a session with a tool server and lists and calls its tools.
 */
public class StreamableHttpClient {

    private StreamableHttpClient() {
    }

    /**
     * Read without the lock in get(), so it is volatile. It stays true from the start of init()
     * until loadAnnotations.
     */
    private static volatile boolean loading = false;

    /**
     * Once true, get() skips the lock entirely.
     */
    private static volatile boolean loaded = false;

    /**
     * Exists from class load so that other types, and recursive calls, can hold a reference before
     * its members are set.
     */
    public static final io.ballerina.runtime.internal.types.BObjectType objectType = new io.ballerina.runtime.internal.types.BObjectType("StreamableHttpClient", ballerina.mcp._1.constants.modules.McpModule.module, 805306368L);

    /**
     * Double-checked lazy initialization: a lock-free read of loaded, then a second check under
     * the global lock, so init() is not repeated by threads that were blocked on the lock.
     */
    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType;
        }
        // Lets a recursive request from the initializing thread, for instance through a member
        // type that refers back here, get the partly built type instead of running init() again.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                init();
            }
        } finally {
            // Always releases the global lock, including when init() throws, so other type
            // initializations are not left blocked.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType;
    }

    /**
     * Called through TypeInitializer after init(). It processes annotations for the type and then
     * marks it loaded.
     */
    public static void loadAnnotations() {
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType);
        loaded = true;
        loading = false;
    }

    /**
     * Fills four slots, so arr must be at least length four.
     */
    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        // initialize takes three defaultable parameters, clientInfo as Implementation,
        // capabilities as ClientCapabilities and headers, so it can be called with no arguments.
        arr[0] = new io.ballerina.runtime.internal.types.BMethodType("initialize", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("clientInfo", true, "$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo", ballerina.mcp._1.constants.type_ref_types.Implementation.get()), new io.ballerina.runtime.api.types.Parameter("capabilities", true, "$StreamableHttpClient_StreamableHttpClient_initialize_capabilities", ballerina.mcp._1.constants.type_ref_types.ClientCapabilities.get()), new io.ballerina.runtime.api.types.Parameter("headers", true, "$StreamableHttpClient_StreamableHttpClient_initialize_headers", new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.HeadersUnionType.get(), false))}, null, ballerina.mcp._1.constants.union_types.ServerResultType.get(), 536870944L, ""), 536870925L);
        // listTools has only the defaultable headers parameter and is declared to return
        // ListToolsResponse.
        arr[1] = new io.ballerina.runtime.internal.types.BMethodType("listTools", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("headers", true, "$StreamableHttpClient_StreamableHttpClient_listTools_headers", new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.HeadersUnionType.get(), false))}, null, ballerina.mcp._1.constants.union_types.ListToolsResponse.get(), 536870944L, ""), 536870925L);
        // callTool requires params as CallToolParams; headers is defaultable. The declared result
        // is CallToolResponse.
        arr[2] = new io.ballerina.runtime.internal.types.BMethodType("callTool", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("params", false, null, ballerina.mcp._1.constants.type_ref_types.CallToolParams.get()), new io.ballerina.runtime.api.types.Parameter("headers", true, "$StreamableHttpClient_StreamableHttpClient_callTool_headers", new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.HeadersUnionType.get(), false))}, null, ballerina.mcp._1.constants.union_types.CallToolResponse.get(), 536870944L, ""), 536870925L);
        // sendRequestMessage accepts any anydata request together with optional headers, and
        // returns the same ServerResultType as initialize.
        arr[3] = new io.ballerina.runtime.internal.types.BMethodType("sendRequestMessage", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("request", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANYDATA), new io.ballerina.runtime.api.types.Parameter("headers", true, "$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers", new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.HeadersUnionType.get(), false))}, null, ballerina.mcp._1.constants.union_types.ServerResultType.get(), 536870944L, ""), 536870925L);
    }

    public static void init() {
        java.util.LinkedHashMap<java.lang.String, io.ballerina.runtime.api.types.Field> fields = new java.util.LinkedHashMap<>();
        // Fetching the transport type here can start StreamableHttpClientTransport's
        // initialization while this thread holds the lock.
        fields.put("transport", new io.ballerina.runtime.internal.types.BField(ballerina.mcp._1.types.object_types.StreamableHttpClientTransport.get(), "transport", 279172875264L));
        // requestId is a plain int field; nothing in the type constrains its range.
        fields.put("requestId", new io.ballerina.runtime.internal.types.BField(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_INT, "requestId", 279172875264L));
        ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType.setFields(fields);
        // The init method shares its parameter list, serverUrl and
        // StreamableHttpClientTransportConfig, with the transport type's init method.
        ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType.setInitMethod(new io.ballerina.runtime.internal.types.BMethodType("init", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("serverUrl", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING), new io.ballerina.runtime.api.types.Parameter("config", false, null, ballerina.mcp._1.types.record_types.StreamableHttpClientTransportConfig.get())}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870921L));
        // Four slots, matching populateAttachedFunctions.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[4];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.StreamableHttpClient.objectType.setMethods(methods);
        // Queued last, after fields, init method and methods are set.
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.StreamableHttpClient::loadAnnotations);
    }
}
