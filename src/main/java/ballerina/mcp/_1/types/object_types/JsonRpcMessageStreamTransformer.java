/*
 * Lazily builds the object type JsonRpcMessageStreamTransformer, which wraps a stream of http
 * SseEvent values. Its init method, its generated init method and attachSseStream all take the
 * same kind of stream, whose completion type is LifecycleResultUnionType. Of its six methods, next
 * and close return NextMessageResult and CloseResult, while four helpers read, close and convert
 * the SSE stream. The type gets no fields and no type id set, and it is marked loaded only after
 * loadAnnotations applies the module's annotation data.
 */
package ballerina.mcp._1.types.object_types;

public class JsonRpcMessageStreamTransformer {

    private JsonRpcMessageStreamTransformer() {
    }

    private static volatile boolean loading = false;

    private static volatile boolean loaded = false;

    /**
     * A plain object type, not a service type, so init() sets no resource methods for it.
     */
    public static final io.ballerina.runtime.internal.types.BObjectType objectType = new io.ballerina.runtime.internal.types.BObjectType("JsonRpcMessageStreamTransformer", ballerina.mcp._1.constants.modules.McpModule.module, 805306368L);

    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType;
        }
        // A recursive request from the initializing thread gets the type under construction.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType;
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
        return ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType;
    }

    public static void loadAnnotations() {
        // Annotations are applied before loaded is set, so a caller that sees loaded as true also
        // sees the annotated type.
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType);
        loaded = true;
        loading = false;
    }

    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        // next and close share one flag value, and the helper methods below use others, so the
        // flags must be updated together if their visibility changes.
        arr[0] = new io.ballerina.runtime.internal.types.BMethodType("next", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.NextMessageResult.get(), 536870944L, ""), 536870925L);
        arr[1] = new io.ballerina.runtime.internal.types.BMethodType("close", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.CloseResult.get(), 536870944L, ""), 536870925L);
        // Each stream parameter builds a fresh BStreamType of SseEvent values with
        // LifecycleResultUnionType as the completion type; changing the element or completion type
        // means editing this method and both init methods.
        arr[2] = new io.ballerina.runtime.internal.types.BMethodType("attachSseStream", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("sseEventStream", false, null, new io.ballerina.runtime.internal.types.BStreamType(ballerina.http._2.constants.type_ref_types.SseEvent.get(), ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get()))}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL, 536870944L, ""), 536871950L);
        // Takes no arguments and returns NextSseEventResult.
        arr[3] = new io.ballerina.runtime.internal.types.BMethodType("getNextSseEvent", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.NextSseEventResult.get(), 536870944L, ""), 536871950L);
        // Returns the same LifecycleResultUnionType that the stream carries as its completion
        // type.
        arr[4] = new io.ballerina.runtime.internal.types.BMethodType("closeSseEventStream", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536871950L);
        // eventData is an optional string, so the method accepts an event with no data, and the
        // result is a JsonRpcMessageType value.
        arr[5] = new io.ballerina.runtime.internal.types.BMethodType("convertSseDataToJsonRpcMessage", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("eventData", false, null, ballerina.mcp._1.constants.union_types.OptionalStringType.get())}, null, ballerina.mcp._1.constants.union_types.JsonRpcMessageType.get(), 536870944L, ""), 536871948L);
    }

    public static void init() {
        // An empty LinkedHashMap is set so the type holds an empty field map rather than an unset
        // one.
        ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType.setFields(new java.util.LinkedHashMap<>());
        io.ballerina.runtime.internal.types.BObjectType genericObject = ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType;
        // genericObject is the same instance as objectType, so both init methods below belong to
        // this type.
        ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType.setGeneratedInitMethod(new io.ballerina.runtime.internal.types.BMethodType("$init$", ballerina.mcp._1.constants.modules.McpModule.module, genericObject, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("sseEventStream", false, null, new io.ballerina.runtime.internal.types.BStreamType(ballerina.http._2.constants.type_ref_types.SseEvent.get(), ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get()))}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL, 536870944L, ""), 9L));
        // The user-visible init is set apart from the generated one; both take the same single
        // stream parameter and return nil, and they differ only in name and flags.
        objectType.setInitMethod(new io.ballerina.runtime.internal.types.BMethodType("init", ballerina.mcp._1.constants.modules.McpModule.module, genericObject, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("sseEventStream", false, null, new io.ballerina.runtime.internal.types.BStreamType(ballerina.http._2.constants.type_ref_types.SseEvent.get(), ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get()))}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870921L));
        // Six slots for indices 0 to 5 written by populateAttachedFunctions; adding a method means
        // growing this array too.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[6];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer.objectType.setMethods(methods);
        // Registered last, after fields and methods are set, so the annotation hook, once it runs,
        // applies annotations to the fully built type and then marks it loaded.
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.JsonRpcMessageStreamTransformer::loadAnnotations);
    }
}
