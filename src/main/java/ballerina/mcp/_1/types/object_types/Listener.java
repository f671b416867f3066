/*
 * Builds the runtime object type for Listener in the MCP module on first use, and hands the same
 * shared instance to every caller. get() guards a one-time init() with the global
 * type-initializing lock. init() fills in the inner field, whose type comes from
 * StreamableHttpListener.get(), then the init signature and five lifecycle methods, and finally
 * queues loadAnnotations with TypeInitializer. Only loadAnnotations sets loaded, so callers keep
 * taking the locked path until it has run. The loading flag lets a nested get() on the locking
 * thread return the half-built type instead of entering init() again.
 */
package ballerina.mcp._1.types.object_types;

/**
 * Holds the type of the public Listener class, which forwards every call to its inner StreamableHttpListener.
 */
public class Listener {

    private Listener() {
    }

    /**
     * Set just before init() runs and cleared by loadAnnotations. It is read outside the lock, so
     * it is volatile to make the write visible to other threads.
     */
    private static volatile boolean loading = false;

    /**
     * Becomes true only inside loadAnnotations, and the lock-free fast path in get() relies on it.
     */
    private static volatile boolean loaded = false;

    /**
     * Created empty when the class loads, so get() can return it, and other types can refer to it,
     * before init() has added any members.
     */
    public static final io.ballerina.runtime.internal.types.BObjectType objectType = new io.ballerina.runtime.internal.types.BObjectType("Listener", ballerina.mcp._1.constants.modules.McpModule.module, 805306368L);

    /**
     * Once loaded is true, the type is returned without locking. Otherwise init() runs under the
     * lock, and the second check of loaded inside the lock stops a thread that queued on the lock
     * from filling the type again.
     */
    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.Listener.objectType;
        }
        // During init(), a member type's get() may lead back here. That call finds loading set and
        // the lock held by its own thread, and gets the partly built type rather than starting
        // init() a second time.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.Listener.objectType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                init();
            }
        } finally {
            // The unlock sits in finally, so the lock is released even when init() throws.
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ballerina.mcp._1.types.object_types.Listener.objectType;
    }

    /**
     * Queued by init(). It applies the module's annotation data to the type, and only then marks
     * it loaded and clears loading.
     */
    public static void loadAnnotations() {
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.Listener.objectType);
        loaded = true;
        loading = false;
    }

    /**
     * Writes slots 0 to 4, so arr needs room for at least five entries. All five methods return
     * LifecycleResultUnionType; only attach has a second parameter, a defaultable name.
     */
    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        arr[0] = new io.ballerina.runtime.internal.types.BMethodType("attach", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Listener.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("mcpService", false, null, ballerina.mcp._1.constants.union_types.McpServiceUnionType.get()), new io.ballerina.runtime.api.types.Parameter("name", true, "$Listener_Listener_attach_name", ballerina.mcp._1.constants.union_types.ListenerAttachUnionType.get())}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870925L);
        arr[1] = new io.ballerina.runtime.internal.types.BMethodType("detach", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Listener.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("mcpService", false, null, ballerina.mcp._1.constants.union_types.McpServiceUnionType.get())}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870925L);
        arr[2] = new io.ballerina.runtime.internal.types.BMethodType("start", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Listener.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870925L);
        arr[3] = new io.ballerina.runtime.internal.types.BMethodType("gracefulStop", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Listener.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870925L);
        arr[4] = new io.ballerina.runtime.internal.types.BMethodType("immediateStop", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Listener.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870925L);
    }

    public static void init() {
        java.util.LinkedHashMap<java.lang.String, io.ballerina.runtime.api.types.Field> fields = new java.util.LinkedHashMap<>();
        // Resolving inner through StreamableHttpListener.get() can start that type's own
        // initialization while this thread still holds the lock.
        fields.put("inner", new io.ballerina.runtime.internal.types.BField(ballerina.mcp._1.types.object_types.StreamableHttpListener.get(), "inner", 279172875264L));
        ballerina.mcp._1.types.object_types.Listener.objectType.setFields(fields);
        // The init method takes listenTo of type any and a ListenerConfiguration record, and
        // returns LifecycleResultUnionType.
        ballerina.mcp._1.types.object_types.Listener.objectType.setInitMethod(new io.ballerina.runtime.internal.types.BMethodType("init", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Listener.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("listenTo", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANY), new io.ballerina.runtime.api.types.Parameter("config", false, null, ballerina.mcp._1.types.record_types.ListenerConfiguration.get())}, null, ballerina.mcp._1.constants.union_types.LifecycleResultUnionType.get(), 536870944L, ""), 536870921L));
        // Five slots, matching the entries that populateAttachedFunctions writes.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[5];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.Listener.objectType.setMethods(methods);
        // Registered last, after fields and methods are set, so loaded cannot turn true while
        // members are still missing.
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.Listener::loadAnnotations);
    }
}
