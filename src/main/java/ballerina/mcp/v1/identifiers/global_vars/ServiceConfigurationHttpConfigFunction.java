/*
 * Exposes McpLambdas::serviceConfigurationHttpConfig as a shared function value whose type,
 * serviceConfigurationHttpConfigType, comes from a constants class rather than being built inline.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class ServiceConfigurationHttpConfigFunction {
    /**
     * Created once by the static initializer.
     */
    public static FPValue serviceConfigurationHttpConfigFunction = new FPValue(
            McpLambdas::serviceConfigurationHttpConfig,
            $ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig.serviceConfigurationHttpConfigType, null, true);

    private ServiceConfigurationHttpConfigFunction() {}
}
