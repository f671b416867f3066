/*
 * Exposes McpLambdas::streamableHttpClientTransportConfigAuth as a shared function value whose
 * inline type takes no arguments and returns the union from ClientAuthOptionalUnion.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ClientAuthOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class StreamableHttpClientTransportConfigAuthFunction {
    /**
     * ClientAuthOptionalUnion.get() is evaluated once at class load; the name
     * $r$StreamableHttpClientTransportConfig$r$auth is given to the type unchanged.
     */
    public static FPValue streamableHttpClientTransportConfigAuthFunction = new FPValue(
            McpLambdas::streamableHttpClientTransportConfigAuth,
            new BFunctionType(McpModule.module, new Parameter[0], null, ClientAuthOptionalUnion.get(), 32,
                    "$r$StreamableHttpClientTransportConfig$r$auth"), null, true);

    private StreamableHttpClientTransportConfigAuthFunction() {}
}
