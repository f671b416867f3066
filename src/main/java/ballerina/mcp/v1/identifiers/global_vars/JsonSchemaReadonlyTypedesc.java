package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.JsonSchemaReadonlyTypedescValue;
import ballerina.mcp.v1.types.record_types.JsonSchemaReadonlyType;

import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Shared typedesc for the readonly JsonSchemaReadonlyType record, separate from the mutable
 * JsonSchema typedesc; created once.
 */
public class JsonSchemaReadonlyTypedesc {

    public static TypedescValue typedesc = new JsonSchemaReadonlyTypedescValue(
            JsonSchemaReadonlyType.get());

    private JsonSchemaReadonlyTypedesc() {
    }
}
