/*
 * Runtime type descriptor whose instantiate builds a TasksClientCapabilities value tied to this
 * descriptor and fills it from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp._1.values.TasksClientCapabilities;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the anonymous {@code tasks} record of {@code ClientCapabilities};
 * instantiate creates its value class.
 */
public class TasksClientCapabilitiesTypedescValue extends TypedescValueImpl implements TypedescValue {

    public TasksClientCapabilitiesTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // Populating needs the entry array to be a BMapInitialValueEntry[] at run time; any other
        // array type makes the cast throw ClassCastException.
        Object object = new TasksClientCapabilities<>(this);
        ((TasksClientCapabilities) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
