package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for validateRequiredHeaders, which takes the request headers and returns
 * an error response or nil.
 */
public class validateRequiredHeaders {

    /**
     * Initializing this field also loads the http Headers object type. The function has one
     * parameter, null is passed as its rest type, and its registered return type is anydata.
     */
    public static FunctionType validateRequiredHeadersType = new BFunctionType(McpModule.module, new Parameter[]{
            new Parameter("headers", false, null, Headers.get())
    }, null, PredefinedTypes.TYPE_ANYDATA, 536870944L, "validateRequiredHeaders");
}
