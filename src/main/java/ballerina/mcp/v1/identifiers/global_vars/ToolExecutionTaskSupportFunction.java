/*
 * Exposes McpLambdas::toolExecutionTaskSupport as one shared function value, typed by
 * toolExecutionTaskSupportType and created in the static initializer when the class is first used.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$ToolExecution_$r$ToolExecution$r$taskSupport;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class ToolExecutionTaskSupportFunction {
    public static FPValue toolExecutionTaskSupportFunction = new FPValue(
            McpLambdas::toolExecutionTaskSupport,
            $ToolExecution_$r$ToolExecution$r$taskSupport.toolExecutionTaskSupportType,
            null, true);

    private ToolExecutionTaskSupportFunction() {}
}
