/*
 * Holds one shared typedesc for the mutable tasks server capabilities record type, created once
 * when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.TasksServerCapabilitiesTypedescValue;
import ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class TasksServerCapabilitiesTypedesc {

    /**
     * Wraps the record type in its dedicated typedesc class.
     */
    public static TypedescValue typedesc = new TasksServerCapabilitiesTypedescValue(
            TasksServerCapabilitiesType.get());

    private TasksServerCapabilitiesTypedesc() {
    }
}
