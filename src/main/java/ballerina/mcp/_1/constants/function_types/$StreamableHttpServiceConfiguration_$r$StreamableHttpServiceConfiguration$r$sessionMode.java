/*
 * Holds one shared function type for the streamable HTTP service configuration, created at class
 * initialization under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.SessionMode;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with no parameters that returns the SessionMode union.
 */
public class $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode {
    /**
     * Returns the same SessionMode union as the plain service configuration type, but this is a
     * separate object with its own name string. The null argument gives the type no rest
     * parameter.
     */
    public static FunctionType streamableSessionModeType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, SessionMode.get(),
            32,
            "$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode");
}
