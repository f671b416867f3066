/*
 * Runtime type descriptor whose instantiate builds a ToolsRequestsTasksServerCapabilities value
 * tied to this descriptor and populates it from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp._1.values.ToolsRequestsTasksServerCapabilities;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the anonymous {@code tools} record of the server task requests; instantiate
 * creates its value class.
 */
public class ToolsRequestsTasksServerCapabilitiesTypedescValue extends TypedescValueImpl implements TypedescValue {

    public ToolsRequestsTasksServerCapabilitiesTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The value is created first, then filled; an entry array whose runtime type is not
        // BMapInitialValueEntry[] throws ClassCastException during the cast.
        Object object = new ToolsRequestsTasksServerCapabilities<>(this);
        ((ToolsRequestsTasksServerCapabilities) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
