/*
 * Holds one shared typedesc built from the value that ToolExecutionReadonly.get() returns, created
 * during this class's static initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$_ballerina_0047mcp_00581_0058ToolExecution___readonly_;
import ballerina.mcp._1.types.record_types.ToolExecutionReadonly;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$_ballerina_0047mcp_00581_0058ToolExecution___readonly_ {

    public static TypedescValue typedesc = new $_ballerina_0047mcp_00581_0058ToolExecution___readonly_(
            ToolExecutionReadonly.get());

    /**
     * Private, so no instance is made; every reader shares the single static field.
     */
    private $td$_ballerina_0047mcp_00581_0058ToolExecution___readonly_() {
    }
}
