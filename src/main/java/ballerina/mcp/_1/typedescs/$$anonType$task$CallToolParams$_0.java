/*
 * Creates TaskCallToolParams record values. Instantiate makes the value with this descriptor, then
 * applies the given initial entries to it through populateInitialValues.
 */
package ballerina.mcp._1.typedescs;

import ballerina.mcp._1.values.TaskCallToolParams;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the anonymous {@code task} record of {@code CallToolParams}; instantiate
 * creates its value class.
 */
public class $$anonType$task$CallToolParams$_0 extends TypedescValueImpl implements TypedescValue {

    /**
     * Only the record Type is needed here. It passes straight to the superclass, and instantiate
     * later supplies this object as the new value's descriptor.
     */
    public $$anonType$task$CallToolParams$_0(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        Object object = new TaskCallToolParams<>(this);
        ((TaskCallToolParams) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
