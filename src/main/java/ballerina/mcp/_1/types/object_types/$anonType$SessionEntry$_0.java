package ballerina.mcp._1.types.object_types;

/**
 * Holds the anonymous object type of SessionEntry: no fields, no methods and no type ids, so any
 * object can be kept as a session entry.
 */
public class $anonType$SessionEntry$_0 {

    private $anonType$SessionEntry$_0() {
    }

    private static volatile boolean loading = false;

    private static volatile boolean loaded = false;

    /**
     * Created at class load with only a name and module. get() always returns this same instance,
     * and init() sets its fields and methods in place.
     */
    public static final io.ballerina.runtime.internal.types.BObjectType objectType = new io.ballerina.runtime.internal.types.BObjectType("$anonType$SessionEntry$_0", ballerina.mcp._1.constants.modules.McpModule.module, 0L);

    public static io.ballerina.runtime.internal.types.BObjectType get() {
        // Fast path with no locking; valid because loaded is volatile and is written last, in
        // loadAnnotations.
        if (loaded) {
            return ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0.objectType;
        }
        // A recursive request from the initializing thread gets the type under construction.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0.objectType;
        }
        io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock, since another thread may have finished initializing while
            // this one waited.
            if (!loaded) {
                // Set before init() so that a nested get() from this thread returns the partial
                // type instead of waiting.
                loading = true;
                init();
            }
        } finally {
            io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0.objectType;
    }

    public static void loadAnnotations() {
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0.objectType);
        // Written after annotations are processed, so the lock-free fast path never sees an
        // unannotated type.
        loaded = true;
        loading = false;
    }

    public static void init() {
        // Empty fields and methods are set explicitly, so the type carries empty collections.
        ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0.objectType.setFields(new java.util.LinkedHashMap<>());
        ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0.objectType.setMethods(new io.ballerina.runtime.internal.types.BMethodType[0]);
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0::loadAnnotations);
    }
}
