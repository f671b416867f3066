/*
 * Runtime type descriptor whose instantiate builds a CallToolParamsReadonly value tied to this
 * descriptor, then populates it from the entries the runtime passes in.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp.schema.values.CallToolParamsReadonly;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the readonly {@code CallToolParams} record; instantiate creates its value
 * class.
 */
public class CallToolParamsReadonlyTypedescValue extends TypedescValueImpl implements TypedescValue {

    public CallToolParamsReadonlyTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The value is created first and filled second; an entry array of any runtime type other
        // than BMapInitialValueEntry[] fails the cast with ClassCastException.
        Object object = new CallToolParamsReadonly<>(this);
        ((CallToolParamsReadonly) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
