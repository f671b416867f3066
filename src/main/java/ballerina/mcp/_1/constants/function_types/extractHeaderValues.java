package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

/**
 * Holds the function type for extractHeaderValues, with headers as its single required parameter.
 */
public class extractHeaderValues {

    public static FunctionType extractHeaderValuesType;

    static {
        // The result is a map whose constraint is StringArrayType; the same map shape is
        // used for the headerValues parameter of the tool-invocation types.
        extractHeaderValuesType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("headers", false, null,
                        Headers.get())
        }, null, new BMapType(StringArrayType.type, false), 536870944L,
                "extractHeaderValues");
    }
}
