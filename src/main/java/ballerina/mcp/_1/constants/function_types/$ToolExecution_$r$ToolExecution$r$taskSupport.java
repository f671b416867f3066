/*
 * Holds a single shared function type under McpModule.module, created when the class is
 * initialized.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.TaskSupport;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with no parameters whose return type is the TaskSupport union.
 */
public class $ToolExecution_$r$ToolExecution$r$taskSupport {
    /**
     * TaskSupport.get() is called once here and the result is kept for good. The null argument
     * gives the type no rest parameter, and the name string matches the class name.
     */
    public static FunctionType toolExecutionTaskSupportType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, TaskSupport.get(),
            32,
            "$ToolExecution_$r$ToolExecution$r$taskSupport");
}
