/*
 * Exposes McpLambdas::listenerConfigurationRequestLimits as a function value whose inline type
 * takes no arguments and returns the RequestLimitConfigs type from the http module.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.RequestLimitConfigs;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationRequestLimitsFunction {
    /**
     * The return type is resolved through RequestLimitConfigs.get() once, during static
     * initialization of this class.
     */
    public static FPValue listenerConfigurationRequestLimitsFunction = new FPValue(
            McpLambdas::listenerConfigurationRequestLimits,
            new BFunctionType(McpModule.module, new Parameter[0], null, RequestLimitConfigs.get(), 32,
                    "$r$ListenerConfiguration$r$requestLimits"), null, true);

    private ListenerConfigurationRequestLimitsFunction() {}
}
