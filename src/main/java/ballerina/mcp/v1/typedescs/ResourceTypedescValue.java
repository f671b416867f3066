/*
 * Runtime type descriptor whose instantiate builds a $Resource value tied to this descriptor and
 * populates it from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp._1.values.$Resource;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the {@code Resource} record; instantiate creates its value class.
 */
public class ResourceTypedescValue extends TypedescValueImpl implements TypedescValue {

    public ResourceTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The cast below throws ClassCastException unless the entry array is a
        // BMapInitialValueEntry[] at run time.
        Object object = new $Resource<>(this);
        (($Resource) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
