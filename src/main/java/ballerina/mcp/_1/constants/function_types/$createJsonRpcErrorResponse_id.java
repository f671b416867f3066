/*
 * Holds a parameterless function type under McpModule.module that returns the union from
 * RequestIdOrNullUnionType.get().
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $createJsonRpcErrorResponse_id {
    /**
     * Built at class initialization with no rest parameter. Its return union is the same one used
     * by the createJsonRpcError and createSessionNotFoundResponse id types.
     */
    public static FunctionType jsonRpcErrorResponseIdType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, RequestIdOrNullUnionType.get(),
            32,
            "$createJsonRpcErrorResponse_id");
}
