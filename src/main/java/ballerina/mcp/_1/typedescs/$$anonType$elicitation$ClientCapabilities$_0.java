/*
 * Creates ElicitationClientCapabilities record values for the runtime. Instantiate builds one
 * bound to this descriptor, then fills it from the given initial entries, so the descriptor must
 * first be constructed with its record Type.
 */
package ballerina.mcp._1.typedescs;

import ballerina.mcp.schema.values.ElicitationClientCapabilities;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the anonymous {@code elicitation} record of {@code ClientCapabilities};
 * instantiate creates its value class.
 */
public class $$anonType$elicitation$ClientCapabilities$_0 extends TypedescValueImpl implements TypedescValue {

    public $$anonType$elicitation$ClientCapabilities$_0(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // Entries are cast to BMapInitialValueEntry[] next, so an array whose component type is
        // not assignable to it throws ClassCastException.
        Object object = new ElicitationClientCapabilities<>(this);
        ((ElicitationClientCapabilities) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
