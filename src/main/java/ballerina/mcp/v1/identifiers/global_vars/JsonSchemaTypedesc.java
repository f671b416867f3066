/*
 * Holds one shared typedesc for the mutable JsonSchema record, wrapping the type from
 * JsonSchema.get() at class initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.JsonSchemaTypedescValue;
import ballerina.mcp._1.types.record_types.JsonSchema;

import io.ballerina.runtime.internal.values.TypedescValue;

public class JsonSchemaTypedesc {

    public static TypedescValue typedesc = new JsonSchemaTypedescValue(JsonSchema.get());

    private JsonSchemaTypedesc() {
    }
}
