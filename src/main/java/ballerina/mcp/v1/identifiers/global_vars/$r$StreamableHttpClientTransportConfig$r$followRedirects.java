/*
 * Exposes one function value with no parameters that runs
 * McpLambdas.streamableHttpClientTransportConfigFollowRedirects and is typed to return the type
 * from FollowRedirectsOptionalUnion.get().
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.FollowRedirectsOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$followRedirects {

    /**
     * Evaluated in the static initializer, so the module and the union type are fetched on first
     * access to this class; every reader then shares this one instance.
     */
    public static FPValue followRedirectsValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigFollowRedirects,
            new BFunctionType(McpModule.module, new Parameter[0], null, FollowRedirectsOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$followRedirects"), null, true);
    
    /**
     * The private constructor blocks instantiation of this static holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$followRedirects() {}
}
