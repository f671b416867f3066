/*
 * Lazily builds the runtime type of an anonymous service object, "$anonType$_0", that serves MCP
 * over HTTP. init() fills in three fields, a generated init method, two resource methods (delete
 * and post on the path "."), and eight attached methods that carry JSON-RPC requests,
 * notifications and the list-tools and call-tool steps. The type id set holds only the Service id
 * from HttpModule, so the type is identified by that id rather than by its own name. Building it
 * pulls in the http Headers and Request types and several Mcp union types through their get()
 * calls. loadAnnotations applies nothing here and only marks the type loaded.
 */
package ballerina.mcp._1.types.object_types;

public class AnonymousServiceType {

    private AnonymousServiceType() {
    }

    private static volatile boolean loading = false;

    private static volatile boolean loaded = false;

    /**
     * The type object is created at class load with its name and flags; its members are filled in
     * later by init(), so code should fetch it through get().
     */
    public static final io.ballerina.runtime.internal.types.BObjectType serviceType = new io.ballerina.runtime.internal.types.BServiceType("$anonType$_0", ballerina.mcp._1.constants.modules.McpModule.module, 5100537857L);

    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType;
        }
        // A recursive request from the initializing thread gets the type under construction.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType;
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
        return ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType;
    }

    public static void loadAnnotations() {
        // Unlike the other types here, no annotation data is applied; the hook only ends the
        // loading state so later get() calls return at once.
        loaded = true;
        loading = false;
    }

    private static void addFields(java.util.LinkedHashMap<java.lang.String, io.ballerina.runtime.api.types.Field> fields) {
        // sessionMap holds Session objects, resolved through Session.get(), which may build that
        // type while this one is still loading.
        fields.put("sessionMap", new io.ballerina.runtime.internal.types.BField(new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.types.object_types.Session.get(), false), "sessionMap", 279172875264L));
        // cachedServiceConfig has the same flag value as sessionMap; its type comes from
        // ServiceConfigType, and getCachedServiceConfiguration returns the separate
        // CachedServiceConfigResult type.
        fields.put("cachedServiceConfig", new io.ballerina.runtime.internal.types.BField(ballerina.mcp._1.constants.union_types.ServiceConfigType.get(), "cachedServiceConfig", 279172875264L));
        // This field, a map of JSON values, has flag value 0L, unlike the two fields above, and it
        // matches the map type of the generated init method's parameters.
        fields.put("$map$objectCtor_function", new io.ballerina.runtime.internal.types.BField(new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.JsonType.get(), false), "$map$objectCtor_function", 0L));
    }

    public static void populateResourceFunctions(io.ballerina.runtime.api.types.ResourceMethodType[] arr) {
        // The delete resource takes only the headers and answers with DeleteResponse; the single
        // null entry in the Type array pairs with the single path segment ".".
        arr[0] = new io.ballerina.runtime.internal.types.BResourceMethodType("$gen$$delete$&0046", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get())}, null, ballerina.mcp._1.constants.union_types.DeleteResponse.get(), 536870944L, ""), new io.ballerina.runtime.api.types.Type[]{null}, 4831969293L, "delete", new java.lang.String[]{"."});
        // The post resource takes the raw httpRequest before headers, in that order, and answers
        // with PostResponse.
        arr[1] = new io.ballerina.runtime.internal.types.BResourceMethodType("$gen$$post$&0046", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("httpRequest", false, null, ballerina.http._2.types.object_types.Request.get()), new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get())}, null, ballerina.mcp._1.constants.union_types.PostResponse.get(), 536870944L, ""), new io.ballerina.runtime.api.types.Type[]{null}, 4831969293L, "post", new java.lang.String[]{"."});
    }

    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        // Takes no arguments and returns CachedServiceConfigResult, the value the
        // cachedServiceConfig field is typed for.
        arr[0] = new io.ballerina.runtime.internal.types.BMethodType("getCachedServiceConfiguration", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.CachedServiceConfigResult.get(), 536870944L, ""), 4831839244L);
        // processJsonRpcRequest, handleListToolsRequest and handleCallToolRequest share the same
        // three parameters in the same order and the same RequestResult type, so one argument list
        // fits all three.
        arr[1] = new io.ballerina.runtime.internal.types.BMethodType("processJsonRpcRequest", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("request", false, null, ballerina.mcp._1.constants.type_ref_types.JsonRpcRequest.get()), new io.ballerina.runtime.api.types.Parameter("httpRequest", false, null, ballerina.http._2.types.object_types.Request.get()), new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get())}, null, ballerina.mcp._1.constants.union_types.RequestResult.get(), 536870944L, ""), 4831839244L);
        // Notifications take only the parsed notification, with no HTTP request or headers, and
        // return NotificationResult.
        arr[2] = new io.ballerina.runtime.internal.types.BMethodType("processJsonRpcNotification", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("notification", false, null, ballerina.mcp._1.constants.type_ref_types.JsonRpcNotification.get())}, null, ballerina.mcp._1.constants.union_types.NotificationResult.get(), 536870944L, ""), 4831839244L);
        // handleInitializeRequest takes no httpRequest and returns the http module's Ok type
        // instead of RequestResult.
        arr[3] = new io.ballerina.runtime.internal.types.BMethodType("handleInitializeRequest", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("jsonRpcRequest", false, null, ballerina.mcp._1.constants.type_ref_types.JsonRpcRequest.get()), new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get())}, null, ballerina.http._2.constants.type_ref_types.Ok.get(), 536870944L, ""), 4831839244L);
        arr[4] = new io.ballerina.runtime.internal.types.BMethodType("handleListToolsRequest", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("request", false, null, ballerina.mcp._1.constants.type_ref_types.JsonRpcRequest.get()), new io.ballerina.runtime.api.types.Parameter("httpRequest", false, null, ballerina.http._2.types.object_types.Request.get()), new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get())}, null, ballerina.mcp._1.constants.union_types.RequestResult.get(), 536870944L, ""), 4831839244L);
        arr[5] = new io.ballerina.runtime.internal.types.BMethodType("handleCallToolRequest", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("request", false, null, ballerina.mcp._1.constants.type_ref_types.JsonRpcRequest.get()), new io.ballerina.runtime.api.types.Parameter("httpRequest", false, null, ballerina.http._2.types.object_types.Request.get()), new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get())}, null, ballerina.mcp._1.constants.union_types.RequestResult.get(), 536870944L, ""), 4831839244L);
        // executeOnListTools puts headers before httpRequest, the reverse of the handle methods,
        // and adds the treatNilableAsOptional boolean last.
        arr[6] = new io.ballerina.runtime.internal.types.BMethodType("executeOnListTools", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get()), new io.ballerina.runtime.api.types.Parameter("httpRequest", false, null, ballerina.http._2.types.object_types.Request.get()), new io.ballerina.runtime.api.types.Parameter("treatNilableAsOptional", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN)}, null, ballerina.mcp._1.constants.union_types.ListToolsResponse.get(), 536870944L, ""), 4831839244L);
        // executeOnCallTool takes all five parameters as required, session included, and returns
        // CallToolResponse.
        arr[7] = new io.ballerina.runtime.internal.types.BMethodType("executeOnCallTool", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("params", false, null, ballerina.mcp._1.constants.type_ref_types.CallToolParams.get()), new io.ballerina.runtime.api.types.Parameter("session", false, null, ballerina.mcp._1.constants.union_types.SessionType.get()), new io.ballerina.runtime.api.types.Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get()), new io.ballerina.runtime.api.types.Parameter("httpRequest", false, null, ballerina.http._2.types.object_types.Request.get()), new io.ballerina.runtime.api.types.Parameter("treatNilableAsOptional", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_BOOLEAN)}, null, ballerina.mcp._1.constants.union_types.CallToolResponse.get(), 536870944L, ""), 4831839244L);
    }

    public static void init() {
        // A LinkedHashMap keeps the fields in the order addFields inserts them.
        java.util.LinkedHashMap<java.lang.String, io.ballerina.runtime.api.types.Field> fields = new java.util.LinkedHashMap<>();
        addFields(fields);
        ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType.setFields(fields);
        io.ballerina.runtime.internal.types.BObjectType genericObject = ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType;
        // The generated init method is built over genericObject, which is the same serviceType
        // instance, and takes two map-of-JSON parameters that share one name.
        ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType.setGeneratedInitMethod(new io.ballerina.runtime.internal.types.BMethodType("$init$", ballerina.mcp._1.constants.modules.McpModule.module, genericObject, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("$map$func$oce$_1", false, null, new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.JsonType.get(), false)), new io.ballerina.runtime.api.types.Parameter("$map$func$oce$_1", false, null, new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.union_types.JsonType.get(), false))}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL, 32L, ""), 9L));
        // Sized for exactly the two entries populateResourceFunctions writes; a further resource
        // needs a larger array.
        io.ballerina.runtime.api.types.ResourceMethodType[] resourceMethods = new io.ballerina.runtime.api.types.ResourceMethodType[2];
        populateResourceFunctions(resourceMethods);
        ((io.ballerina.runtime.internal.types.BServiceType) ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType).setResourceMethods(resourceMethods);
        // Eight slots for indices 0 to 7 in populateAttachedFunctions; the length and the writes
        // must change together.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[8];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType.setMethods(methods);
        io.ballerina.runtime.internal.types.BTypeIdSet typeId0 = new io.ballerina.runtime.internal.types.BTypeIdSet();
        // The id comes from HttpModule, not McpModule, and is the only id in the set.
        typeId0.add(ballerina.mcp._1.constants.modules.HttpModule.module, "Service", true);
        ballerina.mcp._1.types.object_types.AnonymousServiceType.serviceType.setTypeIdSet(typeId0);
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.AnonymousServiceType::loadAnnotations);
    }
}
