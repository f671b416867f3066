/*
 * Exposes McpLambdas::initializeRequestMethod as one function value created at class load, typed
 * by initializeRequestMethodType from the matching constants class.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$InitializeRequest_$r$InitializeRequest$r$method;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class InitializeRequestFunction {
    public static FPValue initializeRequestFunction = new FPValue(
            McpLambdas::initializeRequestMethod,
            $InitializeRequest_$r$InitializeRequest$r$method.initializeRequestMethodType, null, true);

    private InitializeRequestFunction() {}
}
