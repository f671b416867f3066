/*
 * Exposes McpLambdas::callToolRequestMethod as a Ballerina function value, built once at class
 * load with the callToolRequestMethodType signature from the function_types constants.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$CallToolRequest_$r$CallToolRequest$r$method;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class CallToolRequestFunction {
    public static FPValue callToolRequestFunction = new FPValue(
            McpLambdas::callToolRequestMethod,
            $CallToolRequest_$r$CallToolRequest$r$method.callToolRequestMethodType, null, true);

    private CallToolRequestFunction() {}
}
