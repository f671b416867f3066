/*
 * Runtime type descriptor whose instantiate builds a $ToolExecution value tied to this descriptor
 * and populates it from the initial entries.
 */
package ballerina.mcp.v1.typedescs;

import ballerina.mcp._1.values.$ToolExecution;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the {@code ToolExecution} record; instantiate creates its value class.
 */
public class ToolExecutionTypedescValue extends TypedescValueImpl implements TypedescValue {

    public ToolExecutionTypedescValue(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The cast requires the entry array to be a BMapInitialValueEntry[] at run time, or
        // ClassCastException is thrown.
        Object object = new $ToolExecution<>(this);
        (($ToolExecution) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
