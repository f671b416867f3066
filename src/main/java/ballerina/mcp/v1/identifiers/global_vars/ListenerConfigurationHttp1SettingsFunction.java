/*
 * Exposes McpLambdas::listenerConfigurationHttp1Settings as a function value whose inline type
 * takes no arguments and returns the ListenerHttp1Settings type from the http module.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.ListenerHttp1Settings;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationHttp1SettingsFunction {
    /**
     * ListenerHttp1Settings.get() is called once here, during class initialization, so that type
     * must be obtainable before this class loads.
     */
    public static FPValue listenerConfigurationHttp1SettingsFunction = new FPValue(
            McpLambdas::listenerConfigurationHttp1Settings,
            new BFunctionType(McpModule.module, new Parameter[0], null, ListenerHttp1Settings.get(), 32,
                    "$r$ListenerConfiguration$r$http1Settings"), null, true);

    private ListenerConfigurationHttp1SettingsFunction() {}
}
