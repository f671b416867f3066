/*
 * Gives the runtime the signature of invokeOnListTools, which takes only an AdvancedService and
 * returns ListToolsResponse.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.AdvancedService;
import ballerina.mcp._1.constants.union_types.ListToolsResponse;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class invokeOnListTools {

    public static FunctionType invokeOnListToolsType;

    static {
        // The one "service" parameter is required. The result type matches
        // invokeAdvancedOnListTools, which takes four more arguments.
        invokeOnListToolsType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("service", false, null, AdvancedService.get())
        }, null, ListToolsResponse.get(), 536870944L, "invokeOnListTools");
    }
}
