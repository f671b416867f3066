/*
 * Runtime type descriptor whose instantiate builds a RequestsTasksServerCapabilities value, taken
 * from the schema values package, tied to this descriptor and filled from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp.schema.values.RequestsTasksServerCapabilities;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the readonly anonymous {@code requests} record of the server task
 * capabilities; instantiate creates its value class.
 */
public class RequestsTasksServerCapabilitiesReadonlyTypedescValue extends TypedescValueImpl implements TypedescValue {

    public RequestsTasksServerCapabilitiesReadonlyTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The value is created before the cast, and an entry array whose runtime type is not
        // BMapInitialValueEntry[] throws ClassCastException.
        Object object = new RequestsTasksServerCapabilities<>(this);
        ((RequestsTasksServerCapabilities) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
