/*
 * Wraps McpLambdas.streamableHttpClientTransportConfigProxy as a parameterless function value
 * whose declared return type comes from ProxyConfigOptionalUnion.get().
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ProxyConfigOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$proxy {

    /**
     * Assigned once in the static initializer; the string argument becomes the function type's
     * name in its escaped form.
     */
    public static FPValue proxyValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigProxy,
            new BFunctionType(McpModule.module, new Parameter[0], null, ProxyConfigOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$proxy"), null, true);
    
    /**
     * The private constructor prevents instances of this holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$proxy() {}
}
