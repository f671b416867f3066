package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.JsonSchemaReadonlyTypedescValue;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058JsonSchema___readonly_;

import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Shared typedesc for the readonly JsonSchema record, separate from the mutable
 * JsonSchema typedesc; created once.
 */
public class JsonSchemaReadonlyTypedesc {

    public static TypedescValue typedesc = new JsonSchemaReadonlyTypedescValue(
            _ballerina_0047mcp_00581_0058JsonSchema___readonly_.get());

    private JsonSchemaReadonlyTypedesc() {
    }
}
