/*
 * Lazily builds the service type AdvancedService for the Mcp module, using the same guarded get()
 * as the other types here. init() gives it no fields and no resource methods, only two remote
 * methods, onListTools and onCallTool, whose signatures come from populateAttachedFunctions. The
 * type is marked loaded only when loadAnnotations applies the module's annotation data to it.
 */
package ballerina.mcp._1.types.object_types;

public class AdvancedService {

    private AdvancedService() {
    }

    private static volatile boolean loading = false;

    private static volatile boolean loaded = false;

    public static final io.ballerina.runtime.internal.types.BObjectType serviceType = new io.ballerina.runtime.internal.types.BServiceType("AdvancedService", ballerina.mcp._1.constants.modules.McpModule.module, 134479873L);

    public static io.ballerina.runtime.internal.types.BObjectType get() {
        if (loaded) {
            return ballerina.mcp._1.types.object_types.AdvancedService.serviceType;
        }
        // A recursive request from the initializing thread gets the type under construction.
        if (loading && io.ballerina.runtime.internal.TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return ballerina.mcp._1.types.object_types.AdvancedService.serviceType;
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
        return ballerina.mcp._1.types.object_types.AdvancedService.serviceType;
    }

    public static void loadAnnotations() {
        // Annotations are applied before the flags flip, so a caller that sees loaded as true also
        // sees the annotated type.
        io.ballerina.runtime.internal.utils.AnnotationUtils.processAnnotations(ballerina.mcp.v1.identifiers.global_vars.AnnotationData.annotationData, ballerina.mcp._1.types.object_types.AdvancedService.serviceType);
        loaded = true;
        loading = false;
    }

    public static void populateAttachedFunctions(io.ballerina.runtime.internal.types.BMethodType[] arr) {
        // onListTools takes no parameters; its result type is resolved through
        // OnListToolsReturnType.get(), which may build that type during this call.
        arr[0] = new io.ballerina.runtime.internal.types.BRemoteMethodType("onListTools", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AdvancedService.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{}, null, ballerina.mcp._1.constants.union_types.OnListToolsReturnType.get(), 536870944L, ""), 536903821L);
        // params is a required CallToolParams, while session is flagged true and carries a named
        // default, so a caller can leave it out; executeOnCallTool in the anonymous service takes
        // session as required.
        arr[1] = new io.ballerina.runtime.internal.types.BRemoteMethodType("onCallTool", ballerina.mcp._1.constants.modules.McpModule.module, ballerina.mcp._1.types.object_types.AdvancedService.serviceType, new io.ballerina.runtime.internal.types.BFunctionType(ballerina.mcp._1.constants.modules.McpModule.module, new io.ballerina.runtime.api.types.Parameter[]{new io.ballerina.runtime.api.types.Parameter("params", false, null, ballerina.mcp._1.constants.type_ref_types.CallToolParams.get()), new io.ballerina.runtime.api.types.Parameter("session", true, "$AdvancedService_AdvancedService_onCallTool_session", ballerina.mcp._1.constants.union_types.SessionType.get())}, null, ballerina.mcp._1.constants.union_types.OnCallToolReturnType.get(), 536870944L, ""), 536903821L);
    }

    public static void init() {
        // An empty field map and an empty resource array are set explicitly, so the type holds
        // empty collections rather than unset ones.
        ballerina.mcp._1.types.object_types.AdvancedService.serviceType.setFields(new java.util.LinkedHashMap<>());
        ((io.ballerina.runtime.internal.types.BServiceType) ballerina.mcp._1.types.object_types.AdvancedService.serviceType).setResourceMethods(new io.ballerina.runtime.api.types.ResourceMethodType[0]);
        // The array length must equal the number of slots populateAttachedFunctions writes: with
        // two methods at index 0 and 1, adding a third without growing this array throws
        // ArrayIndexOutOfBoundsException.
        io.ballerina.runtime.internal.types.BMethodType[] methods = new io.ballerina.runtime.internal.types.BMethodType[2];
        populateAttachedFunctions(methods);
        ballerina.mcp._1.types.object_types.AdvancedService.serviceType.setMethods(methods);
        io.ballerina.runtime.internal.types.BTypeIdSet typeId0 = new io.ballerina.runtime.internal.types.BTypeIdSet();
        // Only the type's own id is recorded, with no extra ids such as those
        // ParameterBindingError carries.
        typeId0.add(ballerina.mcp._1.constants.modules.McpModule.module, "AdvancedService", true);
        ballerina.mcp._1.types.object_types.AdvancedService.serviceType.setTypeIdSet(typeId0);
        io.ballerina.runtime.internal.TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.object_types.AdvancedService::loadAnnotations);
    }
}
