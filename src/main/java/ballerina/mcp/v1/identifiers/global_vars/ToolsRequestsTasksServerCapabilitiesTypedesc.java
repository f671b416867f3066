/*
 * Holds one shared typedesc for the mutable tools requests tasks server capabilities record type,
 * created once when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.ToolsRequestsTasksServerCapabilitiesTypedescValue;
import ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class ToolsRequestsTasksServerCapabilitiesTypedesc {

    /**
     * Wraps the record type in its dedicated typedesc class.
     */
    public static TypedescValue typedesc = new ToolsRequestsTasksServerCapabilitiesTypedescValue(
            ToolsRequestsTasksServerCapabilitiesType.get());

    private ToolsRequestsTasksServerCapabilitiesTypedesc() {
    }
}
