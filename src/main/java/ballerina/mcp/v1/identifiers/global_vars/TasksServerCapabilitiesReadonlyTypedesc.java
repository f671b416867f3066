/*
 * Holds one shared typedesc for the read-only tasks server capabilities record type, kept apart
 * from the mutable one and created at class initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.TasksServerCapabilitiesReadonlyTypedescValue;
import ballerina.mcp._1.types.record_types.TasksServerCapabilitiesReadonlyType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class TasksServerCapabilitiesReadonlyTypedesc {

    public static TypedescValue typedesc = new TasksServerCapabilitiesReadonlyTypedescValue(
            TasksServerCapabilitiesReadonlyType.get());

    private TasksServerCapabilitiesReadonlyTypedesc() {
    }
}
