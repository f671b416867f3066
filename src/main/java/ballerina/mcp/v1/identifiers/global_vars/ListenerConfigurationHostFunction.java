/*
 * Exposes McpLambdas::listenerConfigurationHost as a shared function value typed inline as taking
 * no arguments and returning a string.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationHostFunction {
    /**
     * The function value reports this inline type, so change the string return type here if the
     * lambda's result type changes.
     */
    public static FPValue listenerConfigurationHostFunction = new FPValue(
            McpLambdas::listenerConfigurationHost,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_STRING, 32,
                    "$r$ListenerConfiguration$r$host"), null, true);

    private ListenerConfigurationHostFunction() {}
}
