/*
 * Exposes McpLambdas::listenerConfigurationServer as a shared function value, with a zero-argument
 * function type built inline whose result is the type from OptionalStringType.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.OptionalStringType;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationServerFunction {
    /**
     * The return type comes from OptionalStringType in another package, with flags 32 like the other
     * field functions.
     */
    public static FPValue listenerConfigurationServerFunction = new FPValue(
            McpLambdas::listenerConfigurationServer,
            new BFunctionType(McpModule.module, new Parameter[0], null, OptionalStringType.get(), 32,
                    "$r$ListenerConfiguration$r$server"),
            null, true);

    /**
     * Private constructor keeps the class from being instantiated; code reaches the function value
     * through the static field.
     */
    private ListenerConfigurationServerFunction() {}
}
