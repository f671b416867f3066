/*
 * Wraps McpLambdas.streamableHttpClientTransportConfigSocketConfig as a parameterless function
 * value typed to return the HTTP ClientSocketConfig type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$socketConfig {

    /**
     * Assigned in the static initializer, so ClientSocketConfig.get() and McpModule.module are
     * resolved when the class first loads.
     */
    public static FPValue socketConfigValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigSocketConfig,
            new BFunctionType(McpModule.module, new Parameter[0], null, ClientSocketConfig.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$socketConfig"), null, true);
    
    /**
     * The private constructor prevents instances; only the static field is meant to be read.
     */
    private $r$StreamableHttpClientTransportConfig$r$socketConfig() {}
}
