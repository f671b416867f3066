package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.ToolExecutionTaskSupportType;
import ballerina.mcp.v1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds the function value that supplies the task support field of tool execution settings.
 */
public class ToolExecutionTaskSupportFunction {
    /**
     * Built once when the class loads; the lambda's return must fit the declared type.
     */
    public static FPValue toolExecutionTaskSupportFunction = new FPValue(
            McpLambdas::toolExecutionTaskSupportFunctionLambda,
            ToolExecutionTaskSupportType.toolExecutionTaskSupportType,
            null, true);

    private ToolExecutionTaskSupportFunction() {}
}
