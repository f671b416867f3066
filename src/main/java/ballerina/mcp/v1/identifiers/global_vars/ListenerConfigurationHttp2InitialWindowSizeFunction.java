/*
 * Exposes McpLambdas::listenerConfigurationHttp2InitialWindowSize as a shared function value, with
 * a zero-parameter function type built inline that returns an int.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationHttp2InitialWindowSizeFunction {
    /**
     * The empty Parameter array and the null rest type together mean callers pass no arguments;
     * the result is typed as a Ballerina int, which is a 64-bit signed integer.
     */
    public static FPValue listenerConfigurationHttp2InitialWindowSizeFunction = new FPValue(
            McpLambdas::listenerConfigurationHttp2InitialWindowSize,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_INT, 32,
                    "$r$ListenerConfiguration$r$http2InitialWindowSize"), null, true);

    private ListenerConfigurationHttp2InitialWindowSizeFunction() {}
}
