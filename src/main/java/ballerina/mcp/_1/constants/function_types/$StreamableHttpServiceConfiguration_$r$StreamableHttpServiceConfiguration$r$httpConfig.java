/*
 * Holds a parameterless function type, owned by McpModule.module, whose return type is
 * HttpServiceConfig.get() from the http module's constants.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.HttpServiceConfig;
import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig {
    /**
     * This type depends on a type from another module, so HttpServiceConfig.get() must be usable
     * when this class is initialized. The null argument gives the type no rest parameter.
     */
    public static FunctionType streamableHttpConfigType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, HttpServiceConfig.get(),
            32,
            "$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig");
}
