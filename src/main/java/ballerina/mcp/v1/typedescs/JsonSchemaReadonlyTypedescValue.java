/*
 * Runtime type descriptor whose instantiate builds a JsonSchemaReadonly value that refers back to
 * this descriptor and fills it from the given entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp.schema.values.JsonSchemaReadonly;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the readonly {@code JsonSchema} record; instantiate creates its value class.
 */
public class JsonSchemaReadonlyTypedescValue extends TypedescValueImpl implements TypedescValue {

    public JsonSchemaReadonlyTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The value is built before the entries are cast; an array that is not a
        // BMapInitialValueEntry[] at run time throws ClassCastException.
        Object object = new JsonSchemaReadonly<>(this);
        ((JsonSchemaReadonly) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
