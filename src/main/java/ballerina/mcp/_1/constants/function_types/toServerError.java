package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for toServerError, which wraps an error with a message and returns an error.
 */
public class toServerError {

    /**
     * Both parameters are required: e is the error being wrapped and message is the added text.
     * The result is also typed error.
     */
    public static FunctionType toServerErrorType = new BFunctionType(McpModule.module, new Parameter[]{
            new Parameter("e", false, null, PredefinedTypes.TYPE_ERROR),
            new Parameter("message", false, null, PredefinedTypes.TYPE_STRING)
    }, null, PredefinedTypes.TYPE_ERROR, 536870944L, "toServerError");
}
