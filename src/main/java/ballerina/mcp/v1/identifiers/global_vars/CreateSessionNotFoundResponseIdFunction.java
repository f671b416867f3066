/*
 * Wraps ServiceUtilsLambdas::sessionNotFoundResponseId in a single shared function value typed by
 * sessionNotFoundResponseIdType; the type and the lambda live in separate classes and should be
 * changed together.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$createSessionNotFoundResponse_id;
import ballerina.mcp._1.lambdas.ServiceUtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class CreateSessionNotFoundResponseIdFunction {
    public static FPValue createSessionNotFoundResponseIdFunction = new FPValue(
            ServiceUtilsLambdas::sessionNotFoundResponseId,
            $createSessionNotFoundResponse_id.sessionNotFoundResponseIdType, null, true);

    private CreateSessionNotFoundResponseIdFunction() {}
}
