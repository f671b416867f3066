/*
 * Exposes one function value that takes no arguments, calls
 * McpLambdas.streamableHttpClientTransportConfigSecureSocket and declares
 * SecureSocketOptionalUnion.get() as its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.SecureSocketOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$secureSocket {

    /**
     * Created at class initialization, with an empty Parameter array, so callers pass no
     * arguments; the final string names the function type.
     */
    public static FPValue secureSocketValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigSecureSocket,
            new BFunctionType(McpModule.module, new Parameter[0], null, SecureSocketOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$secureSocket"), null, true);
    
    /**
     * The private constructor keeps this class from being instantiated.
     */
    private $r$StreamableHttpClientTransportConfig$r$secureSocket() {}
}
