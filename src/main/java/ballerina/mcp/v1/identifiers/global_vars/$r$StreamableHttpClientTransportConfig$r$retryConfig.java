/*
 * Holds one zero-argument function value backed by
 * McpLambdas.streamableHttpClientTransportConfigRetryConfig, whose declared return type is
 * RetryConfigOptionalUnion.get().
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RetryConfigOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$retryConfig {

    /**
     * Built once in the static initializer; every reader of this public field receives the same
     * FPValue instance.
     */
    public static FPValue retryConfigValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigRetryConfig,
            new BFunctionType(McpModule.module, new Parameter[0], null, RetryConfigOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$retryConfig"), null, true);
    
    /**
     * The private constructor blocks instantiation of this static holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$retryConfig() {}
}
