/*
 * Exposes ServiceUtilsLambdas::jsonRpcErrorId as a function value, typed by jsonRpcErrorIdType and
 * created once when the class is first loaded.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$createJsonRpcError_id;
import ballerina.mcp._1.lambdas.ServiceUtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class CreateJsonRpcErrorIdFunction {
    public static FPValue createJsonRpcErrorIdFunction = new FPValue(
            ServiceUtilsLambdas::jsonRpcErrorId,
            $createJsonRpcError_id.jsonRpcErrorIdType, null, true);

    private CreateJsonRpcErrorIdFunction() {}
}
