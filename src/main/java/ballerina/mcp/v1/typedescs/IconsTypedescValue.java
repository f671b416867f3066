/*
 * Runtime type descriptor whose instantiate builds an Icons value tied to this descriptor and
 * populates it from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp.schema.values.Icons;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the {@code Icons} record; instantiate creates its value class.
 */
public class IconsTypedescValue extends TypedescValueImpl implements TypedescValue {

    public IconsTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // Passing an entry array that is not a BMapInitialValueEntry[] at run time makes the cast
        // throw ClassCastException.
        Object object = new Icons<>(this);
        ((Icons) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
