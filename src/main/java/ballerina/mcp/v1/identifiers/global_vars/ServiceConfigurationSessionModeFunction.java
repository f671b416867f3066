/*
 * Exposes McpLambdas::serviceConfigurationSessionMode as a function value typed by
 * serviceConfigSessionModeType; the type constant's name is shorter than the lambda's, so look it
 * up in the constants class.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class ServiceConfigurationSessionModeFunction {
    public static FPValue serviceConfigurationSessionModeFunction = new FPValue(
            McpLambdas::serviceConfigurationSessionMode,
            $ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode.serviceConfigSessionModeType, null, true);

    private ServiceConfigurationSessionModeFunction() {}
}
