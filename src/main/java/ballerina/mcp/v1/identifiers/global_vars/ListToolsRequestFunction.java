/*
 * Exposes McpLambdas::listToolsRequestMethod as one shared function value, with its signature
 * taken from listToolsRequestMethodType rather than built inline.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$ListToolsRequest_$r$ListToolsRequest$r$method;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class ListToolsRequestFunction {
    public static FPValue listToolsRequestFunction = new FPValue(
            McpLambdas::listToolsRequestMethod,
            $ListToolsRequest_$r$ListToolsRequest$r$method.listToolsRequestMethodType, null, true);

    private ListToolsRequestFunction() {}
}
