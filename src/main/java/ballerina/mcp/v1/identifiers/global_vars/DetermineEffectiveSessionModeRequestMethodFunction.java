/*
 * Wraps ServiceUtilsLambdas::determineEffectiveSessionModeRequestMethod in one shared function
 * value. Its runtime type is determineSessionModeRequestMethodType, whose name differs from the
 * lambda's, so trace it through the constants class.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$determineEffectiveSessionMode_requestMethod;
import ballerina.mcp._1.lambdas.ServiceUtilsLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class DetermineEffectiveSessionModeRequestMethodFunction {
    public static FPValue determineEffectiveSessionModeRequestMethodFunction = new FPValue(
            ServiceUtilsLambdas::determineEffectiveSessionModeRequestMethod,
            $determineEffectiveSessionMode_requestMethod.determineSessionModeRequestMethodType, null, true);

    private DetermineEffectiveSessionModeRequestMethodFunction() {}
}
