/*
 * Gives the runtime the signature of extractResultFromMessageStream. It consumes a stream of
 * JsonRpcMessage values and returns ServerResultType, the same return type that
 * processServerResponse declares.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcMessage;
import ballerina.mcp._1.constants.union_types.CloseResult;
import ballerina.mcp._1.constants.union_types.ServerResultType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BStreamType;

public class extractResultFromMessageStream {

    public static FunctionType extractResultFromMessageStreamType;

    static {
        // The stream type pairs JsonRpcMessage as its element type with CloseResult as its
        // completion type. A stream whose completion type differs does not match this parameter.
        extractResultFromMessageStreamType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("messageStream", false, null,
                        new BStreamType(JsonRpcMessage.get(), CloseResult.get()))
        }, null, ServerResultType.get(), 536870944L, "extractResultFromMessageStream");
    }
}
