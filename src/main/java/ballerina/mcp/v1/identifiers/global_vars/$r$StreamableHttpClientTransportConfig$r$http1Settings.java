/*
 * Exposes one function value that takes no arguments, calls
 * McpLambdas.streamableHttpClientTransportConfigHttp1Settings and declares the HTTP
 * ClientHttp1Settings type as its result.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$http1Settings {

    /**
     * Assigned in the static initializer, so ClientHttp1Settings.get() and McpModule.module are
     * resolved when this class first loads.
     */
    public static FPValue http1SettingsValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigHttp1Settings,
            new BFunctionType(McpModule.module, new Parameter[0], null, ClientHttp1Settings.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$http1Settings"), null, true);
    
    /**
     * The private constructor keeps this a static-only holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$http1Settings() {}
}
