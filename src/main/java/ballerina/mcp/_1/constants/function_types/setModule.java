package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for setModule, which takes no parameters and returns nil.
 */
public class setModule {

    /**
     * This uses the same flags as the other named module functions, takes no parameters, returns
     * nil, and has no rest parameter.
     */
    public static FunctionType setModuleType = new BFunctionType(McpModule.module, new Parameter[]{},
            null, PredefinedTypes.TYPE_NULL, 536870944L, "setModule");
}
