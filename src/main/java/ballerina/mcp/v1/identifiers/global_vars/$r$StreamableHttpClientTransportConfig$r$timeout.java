/*
 * Holds one zero-argument function value backed by
 * McpLambdas.streamableHttpClientTransportConfigTimeout, typed to return the runtime's predefined
 * decimal type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$timeout {

    /**
     * Built once at class initialization, with PredefinedTypes.TYPE_DECIMAL as its declared result
     * rather than a float or int type.
     */
    public static FPValue timeoutValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigTimeout,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_DECIMAL, 32L,
            "$r$StreamableHttpClientTransportConfig$r$timeout"), null, true);
    
    /**
     * The private constructor blocks instantiation of this holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$timeout() {}
}
