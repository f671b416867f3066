/*
 * Exposes one function value that takes no arguments, runs
 * McpLambdas.streamableHttpClientTransportConfigCache and declares the HTTP CacheConfig type as
 * its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$cache {

    /**
     * Created during class initialization, so McpModule.module and CacheConfig.get() are read at
     * that point; the string argument becomes the function type's name.
     */
    public static FPValue cacheConfigValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigCache,
            new BFunctionType(McpModule.module, new Parameter[0], null, CacheConfig.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$cache"), null, true);
    
    /**
     * The private constructor prevents instances, so only the static field is reached.
     */
    private $r$StreamableHttpClientTransportConfig$r$cache() {}
}
