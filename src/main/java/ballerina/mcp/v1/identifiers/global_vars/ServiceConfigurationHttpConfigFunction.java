package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.ServiceConfigurationHttpConfigType;
import ballerina.mcp.v1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the function value that supplies the HTTP config field of a service configuration.
 */
public class ServiceConfigurationHttpConfigFunction {
    /**
     * The lambda and type constant must agree, or calls through this value will not match the
     * declared type.
     */
    public static FPValue serviceConfigurationHttpConfigFunction = new FPValue(
            McpLambdas::serviceConfigurationHttpConfigFunctionLambda,
            ServiceConfigurationHttpConfigType.serviceConfigurationHttpConfigType, null, true);

    private ServiceConfigurationHttpConfigFunction() {}
}
