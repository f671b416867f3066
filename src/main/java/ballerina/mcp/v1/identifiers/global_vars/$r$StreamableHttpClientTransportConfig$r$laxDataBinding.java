/*
 * Holds one zero-argument function value backed by
 * McpLambdas.streamableHttpClientTransportConfigLaxDataBinding, typed to return the runtime's
 * predefined boolean type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$laxDataBinding {

    /**
     * Built once in the static initializer, with PredefinedTypes.TYPE_BOOLEAN as its declared
     * result; the string argument names the function type.
     */
    public static FPValue laxDataBindingValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigLaxDataBinding,
            new BFunctionType(McpModule.module, new Parameter[0], null, PredefinedTypes.TYPE_BOOLEAN, 32L,
            "$r$StreamableHttpClientTransportConfig$r$laxDataBinding"), null, true);
    
    /**
     * The private constructor prevents instantiation of this holder.
     */
    private $r$StreamableHttpClientTransportConfig$r$laxDataBinding() {}
}
