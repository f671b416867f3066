/*
 * Holds one shared typedesc for the read-only tasks requests server capabilities record type,
 * created once when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.RequestsTasksServerCapabilitiesReadonlyTypedescValue;
import ballerina.mcp._1.types.record_types.RequestsTasksServerCapabilitiesReadonlyType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class RequestsTasksServerCapabilitiesReadonlyTypedesc {

    public static TypedescValue typedesc = new RequestsTasksServerCapabilitiesReadonlyTypedescValue(
            RequestsTasksServerCapabilitiesReadonlyType.get());

    /**
     * Private so the class is not instantiated from outside; callers read the static field.
     */
    private RequestsTasksServerCapabilitiesReadonlyTypedesc() {
    }
}
