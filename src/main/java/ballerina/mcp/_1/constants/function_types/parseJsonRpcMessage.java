/*
 * Gives the runtime the signature of parseJsonRpcMessage, which takes an HTTP Request and returns
 * ParsedJsonRpcMessageType.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Request;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ParsedJsonRpcMessageType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class parseJsonRpcMessage {

    public static FunctionType parseJsonRpcMessageType;

    static {
        // "httpRequest" is the only parameter and must be passed; the null rest slot allows no
        // further arguments.
        parseJsonRpcMessageType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("httpRequest", false, null, Request.get())
        }, null, ParsedJsonRpcMessageType.get(), 536870944L, "parseJsonRpcMessage");
    }
}
