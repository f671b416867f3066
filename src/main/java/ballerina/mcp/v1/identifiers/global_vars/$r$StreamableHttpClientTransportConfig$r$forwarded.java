/*
 * Holds one zero-argument function value backed by
 * McpLambdas.streamableHttpClientTransportConfigForwarded, whose declared return type is the
 * runtime's predefined string type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$forwarded {

    /**
     * Created once at class initialization; unlike most of its neighbors, the return type is
     * PredefinedTypes.TYPE_STRING rather than a module-specific type.
     */
    public static FPValue forwardedValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigForwarded,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32L,
            "$r$StreamableHttpClientTransportConfig$r$forwarded"), null, true);
    
    /**
     * The private constructor prevents instances of this holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$forwarded() {}
}
