/*
 * Gives the runtime the signature of createJsonRpcErrorResponse. It takes the same code, message
 * and optional id as createJsonRpcError, but returns the HTTP module's Ok type instead of a
 * JsonRpcError record.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.Ok;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class createJsonRpcErrorResponse {

    public static FunctionType createJsonRpcErrorResponseType;

    static {
        // The parameter order (code, message, id) is the order callers bind arguments in. Only
        // "id" is flagged true, so it is the single parameter that may be omitted.
        createJsonRpcErrorResponseType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("code", false, null, PredefinedTypes.TYPE_INT),
                new Parameter("message", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("id", true, "$createJsonRpcErrorResponse_id",
                        RequestIdOrNullUnionType.get())
        }, null, Ok.get(), 536870944L, "createJsonRpcErrorResponse");
    }
}
