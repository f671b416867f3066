/*
 * Holds a parameterless function type returning TaskSupport.get(), owned by McpModule.module and
 * created at class initialization.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.TaskSupport;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with no parameters returning TaskSupport, for the read-only ToolExecution
 * form.
 */
public class $gen$$r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport {
    /**
     * The name string keeps a parenthesized readonly form that differs from the Java class name,
     * so the name recorded in the type is this string and not the class name.
     */
    public static FunctionType genToolExecutionTaskSupportType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, TaskSupport.get(),
            32,
            "$gen$$r$(ballerina&0047mcp&00581&0058ToolExecution & readonly)$r$taskSupport");
}
