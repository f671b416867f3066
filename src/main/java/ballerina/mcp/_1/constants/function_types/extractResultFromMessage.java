/*
 * Gives the runtime the signature of extractResultFromMessage, which takes one JsonRpcMessage and
 * returns MessageResultType.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcMessage;
import ballerina.mcp._1.constants.union_types.MessageResultType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class extractResultFromMessage {

    public static FunctionType extractResultFromMessageType;

    static {
        // The single "message" parameter is required; no parameter here has a default, and the
        // null rest slot allows no extra arguments.
        extractResultFromMessageType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("message", false, null,
                        JsonRpcMessage.get())
        }, null, MessageResultType.get(), 536870944L, "extractResultFromMessage");
    }
}
