package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.CallToolParamsReadonlyTypedescValue;
import ballerina.mcp.v1.types.record_types.CallToolParamsReadonlyType;

import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Shared typedesc for the readonly CallToolParamsReadonlyType record from the v1 types package,
 * created once on class load.
 */
public class CallToolParamsReadonlyTypedesc {

    public static TypedescValue typedesc = new CallToolParamsReadonlyTypedescValue(
            CallToolParamsReadonlyType.get());

    private CallToolParamsReadonlyTypedesc() {
    }
}
