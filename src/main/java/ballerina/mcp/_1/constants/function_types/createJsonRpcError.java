/*
 * Gives the runtime the signature of createJsonRpcError, which takes an int code, a string message
 * and an optional request id. Its result type is JsonRpcError intersected with readonly.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcError;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058JsonRpcError___readonly_;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;

public class createJsonRpcError {

    /**
     * Assigned once when the class loads; every reader of this field sees that same descriptor
     * unless something reassigns it.
     */
    public static FunctionType createJsonRpcErrorType;

    static {
        // Only "id" is defaultable, with its default named by "$createJsonRpcError_id". The return
        // type is an unnamed intersection of JsonRpcError and readonly, and the read-only
        // JsonRpcError record type is passed to it as the effective type.
        createJsonRpcErrorType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("code", false, null, PredefinedTypes.TYPE_INT),
                new Parameter("message", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("id", true, "$createJsonRpcError_id",
                        RequestIdOrNullUnionType.get())
        }, null, new BIntersectionType("", McpModule.module, new Type[]{JsonRpcError.get(),
                PredefinedTypes.TYPE_READONLY},
                _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.get(), 6, true),
                536870944L, "createJsonRpcError");
    }
}
