/*
 * Holds one shared typedesc for the mutable tasks client capabilities record type, created once
 * when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.TasksClientCapabilitiesTypedescValue;
import ballerina.mcp._1.types.record_types.TasksClientCapabilitiesType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class TasksClientCapabilitiesTypedesc {

    /**
     * Wraps the record type in its dedicated typedesc class.
     */
    public static TypedescValue typedesc = new TasksClientCapabilitiesTypedescValue(
            TasksClientCapabilitiesType.get());

    private TasksClientCapabilitiesTypedesc() {
    }
}
