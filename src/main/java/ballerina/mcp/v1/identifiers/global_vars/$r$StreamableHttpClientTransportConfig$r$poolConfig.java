/*
 * Exposes one function value that takes no arguments, delegates to
 * McpLambdas.streamableHttpClientTransportConfigPoolConfig and declares
 * PoolConfigOptionalUnion.get() as its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.PoolConfigOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$poolConfig {

    /**
     * Evaluated when the class first loads, so the module and the union type are read then and
     * this single instance is shared afterward.
     */
    public static FPValue poolConfigValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigPoolConfig,
            new BFunctionType(McpModule.module, new Parameter[0], null, PoolConfigOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$poolConfig"), null, true);
    
    /**
     * The private constructor keeps this class static-only.
     */
    private $r$StreamableHttpClientTransportConfig$r$poolConfig() {}
}
