/*
 * Exposes McpLambdas::listenerConfigurationGracefulStopTimeout as a shared function value whose
 * type is built inline: no parameters, no rest parameter, and a decimal result.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationGracefulStopTimeoutFunction {
    /**
     * The name string $r$ListenerConfiguration$r$gracefulStopTimeout goes to the function type
     * exactly as written, together with the module from McpModule.
     */
    public static FPValue listenerConfigurationGracefulStopTimeoutFunction = new FPValue(
            McpLambdas::listenerConfigurationGracefulStopTimeout,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_DECIMAL, 32,
                    "$r$ListenerConfiguration$r$gracefulStopTimeout"), null, true);

    private ListenerConfigurationGracefulStopTimeoutFunction() {}
}
