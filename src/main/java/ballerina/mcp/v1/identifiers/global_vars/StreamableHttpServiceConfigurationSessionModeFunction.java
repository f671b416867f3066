/*
 * Exposes McpLambdas::streamableHttpServiceConfigurationSessionMode as a shared function value
 * typed by streamableSessionModeType, which is defined in a separate constants class and must
 * agree with the lambda.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class StreamableHttpServiceConfigurationSessionModeFunction {
    public static FPValue streamableHttpServiceConfigurationSessionModeFunction = new FPValue(
            McpLambdas::streamableHttpServiceConfigurationSessionMode,
            $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode.streamableSessionModeType,
            null, true);

    private StreamableHttpServiceConfigurationSessionModeFunction() {}
}
