package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.ServiceConfigSessionModeType;
import ballerina.mcp.v1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the function value that supplies the session mode field of a service configuration.
 */
public class ServiceConfigurationSessionModeFunction {
    /**
     * Built once when the class loads; the lambda and the declared type live in separate classes.
     */
    public static FPValue serviceConfigurationSessionModeFunction = new FPValue(
            McpLambdas::serviceConfigurationSessionModeFunctionLambda,
            ServiceConfigSessionModeType.serviceConfigSessionModeType, null, true);

    private ServiceConfigurationSessionModeFunction() {}
}
