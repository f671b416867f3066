/*
 * Builds the runtime object type for Session in the MCP module on first use: one field, entries,
 * which is a map of SessionEntry values, and two methods, getWithType and set. It uses the same
 * global lock and loading/loaded flags as the other object types in the package, and loaded is set
 * only when the loadAnnotations that init() queues has run.
 */
package ballerina.mcp._1.types.object_types;

/**
 * Holds the type of Session, the per-session store of entries that tools read and write.
 */
public class Session {

    private Session() {
    }

    /**
     * True from the start of init() until loadAnnotations clears it. It is volatile because get()
     * reads it without the lock.
     */
    private static volatile boolean loading = false;

    /**
     * Set only by loadAnnotations, and it gates the fast path in get().
     */
    private static volatile boolean loaded = false;

    public static final io.ballerina.runtime.internal.types.BObjectType objectType = new io.ballerina.runtime.internal.types.BObjectType("Session", ballerina.mcp._1.constants.modules.McpModule.module, 805306368L);

    /**
     * Once loaded is set, the type is returned without locking. The re-check after lock() keeps
     * init() from running twice for threads that were waiting on the lock.
     */
    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.Session.objectType;
        }
        // If a member type's get() leads back here on the initializing thread, that call takes the
        // type as it stands instead of re-entering init().
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.Session.objectType;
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
        return ballerina.mcp._1.types.object_types.Session.objectType;
    }

    /**
     * Attaches the module's annotation data to the type before it is reported as loaded.
     */
    public static void loadAnnotations() {
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.Session.objectType);
        loaded = true;
        loading = false;
    }

    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        // getWithType takes a string key and a defaultable targetType, a typedesc bounded by
        // SessionEntry, and is declared to return any.
        arr[0] = new io.ballerina.runtime.internal.types.BMethodType("getWithType", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Session.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("key", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING), new io.ballerina.runtime.api.types.Parameter("targetType", true, "$Session_Session_getWithType_targetType", new io.ballerina.runtime.internal.types.BTypedescType(ballerina.mcp._1.constants.type_ref_types.SessionEntry.get()))}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANY, 536870944L, ""), 536870925L);
        // set takes a string key and a SessionEntry value, and is declared to return nil.
        arr[1] = new io.ballerina.runtime.internal.types.BMethodType("set", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.Session.objectType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("key", false, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_STRING), new io.ballerina.runtime.api.types.Parameter("value", false, null, ballerina.mcp._1.constants.type_ref_types.SessionEntry.get())}, null, io.ballerina.runtime.api.types.PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870925L);
    }

    public static void init() {
        java.util.LinkedHashMap<java.lang.String, io.ballerina.runtime.api.types.Field> fields = new java.util.LinkedHashMap<>();
        // The map type for entries is built here with SessionEntry.get() as its constraint, not
        // fetched from a shared constant.
        fields.put("entries", new io.ballerina.runtime.internal.types.BField(new io.ballerina.runtime.internal.types.BMapType(ballerina.mcp._1.constants.type_ref_types.SessionEntry.get(), false), "entries", 279172875264L));
        ballerina.mcp._1.types.object_types.Session.objectType.setFields(fields);
        // Two slots, matching the two entries that populateAttachedFunctions writes.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[2];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.Session.objectType.setMethods(methods);
        // Queued after fields and methods are in place, so loaded becomes true only for a complete
        // type.
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.Session::loadAnnotations);
    }
}
