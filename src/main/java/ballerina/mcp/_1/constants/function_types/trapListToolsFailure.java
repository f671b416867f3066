package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ListToolsResponse;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for trapListToolsFailure, which takes a list-tools result or error and
 * returns ListToolsResponse.
 */
public class trapListToolsFailure {

    /**
     * The parameter and the return share ListToolsResponse, so a value comes back with the same
     * type it went in with.
     */
    public static FunctionType trapListToolsFailureType = new BFunctionType(McpModule.module, new Parameter[]{
            new Parameter("result", false, null, ListToolsResponse.get())
    }, null, ListToolsResponse.get(), 536870944L, "trapListToolsFailure");
}
