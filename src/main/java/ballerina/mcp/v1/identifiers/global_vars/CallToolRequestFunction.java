package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.CallToolRequestMethodType;
import ballerina.mcp.v1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds one shared function value that pairs the call-tool request lambda with its declared
 * function type.
 */
public class CallToolRequestFunction {
    /**
     * Static and mutable, so every reader sees whichever value was assigned last.
     */
    public static FPValue callToolRequestFunction = new FPValue(
            McpLambdas::callToolRequestFunctionLambda,
            CallToolRequestMethodType.callToolRequestMethodType, null, true);

    /**
     * Private constructor keeps this a holder of statics only.
     */
    private CallToolRequestFunction() {}
}
