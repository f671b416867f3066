/*
 * Holds a shared function type with no parameters whose return type is
 * RequestIdOrNullUnionType.get(), under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $createJsonRpcError_id {
    /**
     * A distinct BFunctionType object from the error response id type, even though both have the
     * same return union; only the name strings differ.
     */
    public static FunctionType jsonRpcErrorIdType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, RequestIdOrNullUnionType.get(),
            32,
            "$createJsonRpcError_id");
}
