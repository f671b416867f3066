/*
 * Exposes McpLambdas::listenerConfigurationSocketConfig as a function value whose inline type
 * takes no arguments and returns the ServerSocketConfig type from the http module.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.ServerSocketConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationSocketConfigFunction {
    /**
     * ServerSocketConfig.get() is called during this class's static initialization, and the name
     * string is passed to the type unchanged.
     */
    public static FPValue listenerConfigurationSocketConfigFunction = new FPValue(
            McpLambdas::listenerConfigurationSocketConfig,
            new BFunctionType(McpModule.module, new Parameter[0], null, ServerSocketConfig.get(), 32,
                    "$r$ListenerConfiguration$r$socketConfig"), null, true);

    private ListenerConfigurationSocketConfigFunction() {}
}
