package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.StreamableListenerAttachNameType;
import ballerina.mcp.v1.lambdas.ListenerLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the function value for the streamable HTTP listener attach operation, taken from the
 * listener lambdas.
 */
public class StreamableHttpListenerAttachFunction {
    /**
     * Unlike most siblings, this draws on ListenerLambdas rather than McpLambdas.
     */
    public static FPValue streamableHttpListenerAttachFunction = new FPValue(
            ListenerLambdas::streamableHttpListenerAttachFunctionLambda,
            StreamableListenerAttachNameType.streamableListenerAttachNameType, null, true);

    private StreamableHttpListenerAttachFunction() {}
}
