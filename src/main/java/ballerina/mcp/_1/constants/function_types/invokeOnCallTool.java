/*
 * Gives the runtime the signature of invokeOnCallTool, which takes an AdvancedService, tool-call
 * params and a session, and returns CallToolResponse.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.AdvancedService;
import ballerina.mcp._1.constants.type_ref_types.CallToolParams;
import ballerina.mcp._1.constants.union_types.CallToolResponse;
import ballerina.mcp._1.constants.union_types.SessionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class invokeOnCallTool {

    public static FunctionType invokeOnCallToolType;

    static {
        // All three parameters are required. The return type is the same CallToolResponse that
        // invokeAdvancedOnCallTool declares, though this variant takes no headers, request or
        // header map.
        invokeOnCallToolType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("service", false, null, AdvancedService.get()),
                new Parameter("params", false, null, CallToolParams.get()),
                new Parameter("session", false, null, SessionType.get())
        }, null, CallToolResponse.get(), 536870944L, "invokeOnCallTool");
    }
}
