package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.StreamableSessionModeType;
import ballerina.mcp.v1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the function value that supplies the session mode of a streamable HTTP service
 * configuration.
 */
public class StreamableHttpServiceConfigurationSessionModeFunction {
    /**
     * Uses a type constant distinct from the plain service configuration session mode type.
     */
    public static FPValue streamableHttpServiceConfigurationSessionModeFunction = new FPValue(
            McpLambdas::streamableHttpServiceConfigurationSessionModeFunctionLambda,
            StreamableSessionModeType.streamableSessionModeType,
            null, true);

    private StreamableHttpServiceConfigurationSessionModeFunction() {}
}
