package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.CallToolParamsReadonlyTypedescValue;
import ballerina.mcp._1.types.record_types.CallToolParamsReadonly;

import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Shared typedesc for the readonly CallToolParams record (CallToolParams & readonly),
 * created once on class load.
 */
public class CallToolParamsReadonlyTypedesc {

    public static TypedescValue typedesc = new CallToolParamsReadonlyTypedescValue(
            CallToolParamsReadonly.get());

    private CallToolParamsReadonlyTypedesc() {
    }
}
