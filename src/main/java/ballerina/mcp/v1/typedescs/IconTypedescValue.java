/*
 * Runtime type descriptor whose instantiate builds an Icon value tied to this descriptor and
 * populates it from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp.schema.values.Icon;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the {@code Icon} record; instantiate creates its value class.
 */
public class IconTypedescValue extends TypedescValueImpl implements TypedescValue {

    public IconTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The entries are cast to BMapInitialValueEntry[], so an array of another runtime type
        // throws ClassCastException.
        Object object = new Icon<>(this);
        ((Icon) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
