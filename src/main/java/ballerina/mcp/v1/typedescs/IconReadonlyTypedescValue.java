/*
 * Runtime type descriptor whose instantiate builds an IconReadonly value that refers back to this
 * descriptor and fills it from the given initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp.schema.values.IconReadonly;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the readonly {@code Icon} record; instantiate creates its value class.
 */
public class IconReadonlyTypedescValue extends TypedescValueImpl implements TypedescValue {

    public IconReadonlyTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // Filling depends on the entry array being a BMapInitialValueEntry[] at run time;
        // otherwise the cast throws ClassCastException.
        Object object = new IconReadonly<>(this);
        ((IconReadonly) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
