/*
 * Wraps McpLambdas.streamableHttpClientTransportConfigHttp2Settings as a parameterless function
 * value whose declared return type is the HTTP ClientHttp2Settings type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$http2Settings {

    /**
     * Built once in the static initializer; the same instance is returned to every reader of this
     * public field.
     */
    public static FPValue http2SettingsValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigHttp2Settings,
            new BFunctionType(McpModule.module, new Parameter[0], null, ClientHttp2Settings.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$http2Settings"), null, true);
    
    /**
     * The private constructor prevents this holder class from being instantiated.
     */
    private $r$StreamableHttpClientTransportConfig$r$http2Settings() {}
}
