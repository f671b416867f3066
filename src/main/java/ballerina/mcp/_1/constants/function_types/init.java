package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for init, which takes no parameters and returns nil.
 */
public class init {

    /**
     * This uses the same flags as the other named module functions, takes no parameters, and
     * returns nil.
     */
    public static FunctionType initType = new BFunctionType(McpModule.module, new Parameter[]{},
            null, PredefinedTypes.TYPE_NULL, 536870944L, "init");
}
