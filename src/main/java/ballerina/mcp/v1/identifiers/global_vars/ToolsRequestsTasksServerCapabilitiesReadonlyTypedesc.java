/*
 * Holds one shared typedesc for the read-only tools requests tasks server capabilities record
 * type, kept apart from the mutable one and built once.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.ToolsRequestsTasksServerCapabilitiesReadonlyTypedescValue;
import ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesReadonlyType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class ToolsRequestsTasksServerCapabilitiesReadonlyTypedesc {

    public static TypedescValue typedesc = new ToolsRequestsTasksServerCapabilitiesReadonlyTypedescValue(
            ToolsRequestsTasksServerCapabilitiesReadonlyType.get());

    /**
     * Private so the class is not instantiated from outside; callers read the static field.
     */
    private ToolsRequestsTasksServerCapabilitiesReadonlyTypedesc() {
    }
}
