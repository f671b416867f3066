/*
 * Exposes McpLambdas::listenerConfigurationHttpVersion as a function value typed inline, with no
 * parameters and the union from HttpVersionUnion as its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HttpVersionUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationHttpVersionFunction {
    /**
     * HttpVersionUnion.get() is evaluated in the static initializer, so the union type is fixed at
     * the moment this class loads.
     */
    public static FPValue listenerConfigurationHttpVersionFunction = new FPValue(
            McpLambdas::listenerConfigurationHttpVersion,
            new BFunctionType(McpModule.module, new Parameter[0], null, HttpVersionUnion.get(), 32,
                    "$r$ListenerConfiguration$r$httpVersion"), null, true);

    private ListenerConfigurationHttpVersionFunction() {}
}
