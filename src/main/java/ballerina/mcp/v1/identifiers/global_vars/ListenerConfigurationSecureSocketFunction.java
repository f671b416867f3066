/*
 * Exposes McpLambdas::listenerConfigurationSecureSocket as a shared function value typed inline,
 * with no parameters and the union from SecureSocketUnionType as its result.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.SecureSocketUnionType;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class ListenerConfigurationSecureSocketFunction {
    /**
     * SecureSocketUnionType.get() runs when this class loads; the name string
     * $r$ListenerConfiguration$r$secureSocket is passed to the type as written.
     */
    public static FPValue listenerConfigurationSecureSocketFunction = new FPValue(
            McpLambdas::listenerConfigurationSecureSocket,
            new BFunctionType(McpModule.module, new Parameter[0], null, SecureSocketUnionType.get(), 32,
                    "$r$ListenerConfiguration$r$secureSocket"), null, true);

    private ListenerConfigurationSecureSocketFunction() {}
}
