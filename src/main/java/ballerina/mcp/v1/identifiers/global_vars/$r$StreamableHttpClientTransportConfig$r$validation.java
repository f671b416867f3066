/*
 * Exposes one function value with no parameters that runs
 * McpLambdas.streamableHttpClientTransportConfigValidation and declares the predefined boolean
 * type as its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$validation {

    /**
     * Evaluated in the static initializer, so this single instance is created on first access and
     * shared from then on.
     */
    public static FPValue validationValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigValidation,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 32L,
            "$r$StreamableHttpClientTransportConfig$r$validation"), null, true);
    
    /**
     * The private constructor keeps the class static-only.
     */
    private $r$StreamableHttpClientTransportConfig$r$validation() {}
}
