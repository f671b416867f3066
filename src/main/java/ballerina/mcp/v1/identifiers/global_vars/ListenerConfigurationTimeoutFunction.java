/*
 * Exposes McpLambdas::listenerConfigurationTimeout as a shared function value typed inline as a
 * zero-argument function returning decimal.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationTimeoutFunction {
    /**
     * Reading McpModule.module here makes the JVM initialize McpModule first if it has not been
     * initialized yet.
     */
    public static FPValue listenerConfigurationTimeoutFunction = new FPValue(
            McpLambdas::listenerConfigurationTimeout,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_DECIMAL, 32,
                    "$r$ListenerConfiguration$r$timeout"), null, true);

    private ListenerConfigurationTimeoutFunction() {}
}
