package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.HttpServiceConfig;
import ballerina.http._2.constants.type_ref_types.Service;
import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for getDispatcherService, which takes the HTTP service configuration and
 * returns an http Service.
 */
public class getDispatcherService {

    /**
     * The httpConfig parameter is required, not defaultable. The return type is the http module's
     * Service, and the flags match the other named module functions.
     */
    public static FunctionType getDispatcherServiceType = new BFunctionType(McpModule.module, new Parameter[]{
            new Parameter("httpConfig", false, null, HttpServiceConfig.get())
    }, null, Service.get(), 536870944L, "getDispatcherService");
}
