/*
 * Holds one shared typedesc for the ToolExecution record, wrapping the type from
 * ToolExecution.get() at class initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.ToolExecutionTypedescValue;
import ballerina.mcp._1.types.record_types.ToolExecution;

import io.ballerina.runtime.internal.values.TypedescValue;

public class ToolExecutionTypedesc {

    public static TypedescValue typedesc = new ToolExecutionTypedescValue(ToolExecution.get());

    private ToolExecutionTypedesc() {
    }
}
