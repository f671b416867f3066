/*
 * Exposes one function value with no parameters that runs
 * McpLambdas.streamableHttpClientTransportConfigResponseLimits and declares the HTTP
 * ResponseLimitConfigs type as its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$responseLimits {

    /**
     * Created during class initialization, so ResponseLimitConfigs.get() and McpModule.module must
     * be available the first time this class is touched.
     */
    public static FPValue responseLimitsValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigResponseLimits,
            new BFunctionType(McpModule.module, new Parameter[0], null, ResponseLimitConfigs.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$responseLimits"), null, true);
    
    /**
     * The private constructor means the class only serves as a holder for the static field.
     */
    private $r$StreamableHttpClientTransportConfig$r$responseLimits() {}
}
