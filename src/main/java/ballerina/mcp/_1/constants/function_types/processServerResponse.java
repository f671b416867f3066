/*
 * Gives the runtime the signature of processServerResponse, which maps a ServerResponseType value
 * to ServerResultType.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ServerResponseType;
import ballerina.mcp._1.constants.union_types.ServerResultType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class processServerResponse {

    public static FunctionType processServerResponseType;

    static {
        // The return type is the same one extractResultFromMessageStream declares, so either
        // function's result fits a ServerResultType slot.
        processServerResponseType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("serverResponse", false, null, ServerResponseType.get())
        }, null, ServerResultType.get(), 536870944L, "processServerResponse");
    }
}
