/*
 * Wraps ServiceUtilsLambdas::jsonRpcErrorResponseId in one shared function value whose runtime
 * type is jsonRpcErrorResponseIdType, defined with the other function types.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$createJsonRpcErrorResponse_id;
import ballerina.mcp._1.lambdas.ServiceUtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class CreateJsonRpcErrorResponseIdFunction {
    /**
     * Static, so every user of this class sees the same instance.
     */
    public static FPValue createJsonRpcErrorResponseIdFunction = new FPValue(
            ServiceUtilsLambdas::jsonRpcErrorResponseId,
            $createJsonRpcErrorResponse_id.jsonRpcErrorResponseIdType, null, true);

    private CreateJsonRpcErrorResponseIdFunction() {}
}
