/*
 * Exposes one function value with an empty parameter array whose body is
 * McpLambdas.streamableHttpClientTransportConfigCircuitBreaker and whose declared return type
 * comes from CircuitBreakerOptionalUnion.get().
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.CircuitBreakerOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$circuitBreaker {

    /**
     * The static initializer builds this once, when the class is first loaded, reading
     * McpModule.module and the union type at that moment.
     */
    public static FPValue circuitBreakerValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigCircuitBreaker,
            new BFunctionType(McpModule.module, new Parameter[0], null, CircuitBreakerOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$circuitBreaker"), null, true);
    
    /**
     * No instances are allowed; the class only holds the static field.
     */
    private $r$StreamableHttpClientTransportConfig$r$circuitBreaker() {}
}
