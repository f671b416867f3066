/*
 * Exposes McpLambdas::streamableHttpServiceConfigurationHttpConfig as one shared function value
 * whose type, streamableHttpConfigType, is taken from a constants class and created when this
 * class is first initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class StreamableHttpServiceConfigurationHttpConfigFunction {
    public static FPValue streamableHttpServiceConfigurationHttpConfigFunction = new FPValue(
            McpLambdas::streamableHttpServiceConfigurationHttpConfig,
            $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig.streamableHttpConfigType,
            null, true);

    private StreamableHttpServiceConfigurationHttpConfigFunction() {}
}
