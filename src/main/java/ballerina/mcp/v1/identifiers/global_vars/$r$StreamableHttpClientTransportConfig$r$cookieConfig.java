/*
 * Exposes one function value that takes no arguments, delegates to
 * McpLambdas.streamableHttpClientTransportConfigCookieConfig and declares
 * CookieConfigOptionalUnion.get() as its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.CookieConfigOptionalUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$cookieConfig {

    /**
     * Built once during class initialization; the last string is the function type's name and
     * keeps the escaped record and field form.
     */
    public static FPValue cookieConfigValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigCookieConfig,
            new BFunctionType(McpModule.module, new Parameter[0], null, CookieConfigOptionalUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$cookieConfig"), null, true);
    
    /**
     * The private constructor means the class is never instantiated and only its static field is
     * used.
     */
    private $r$StreamableHttpClientTransportConfig$r$cookieConfig() {}
}
