/*
 * Runtime type descriptor for a read-only record type. A single shared instance wraps that record
 * type. Its two instantiate methods build either the type's zero value or a new record filled from
 * map initial entries.
 */
package ballerina.mcp._1.typedescs;

import ballerina.mcp._1.types.record_types.ToolExecutionReadonly;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the readonly {@code ToolExecution} record.
 *
 */
public class $_ballerina_0047mcp_00581_0058ToolExecution___readonly_ extends TypedescValueImpl implements TypedescValue {

    MapValue $annotations;
    /**
     * Shared descriptor, built once when the class loads, from the record type's get() result.
     */
    public static TypedescValue v = new $_ballerina_0047mcp_00581_0058ToolExecution___readonly_(ToolExecutionReadonly.get());

    public $_ballerina_0047mcp_00581_0058ToolExecution___readonly_(Type type) {
        super(type);
    }

    public $_ballerina_0047mcp_00581_0058ToolExecution___readonly_(Type type, MapValue annotations) {
        super(type, annotations);
        this.$annotations = annotations;
    }

    public Object instantiate() {
        return ToolExecutionReadonly.get().getZeroValue();
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        Object object = new ballerina.mcp.schema.values.ToolExecutionReadonly<>(this);
        ((ballerina.mcp.schema.values.ToolExecutionReadonly) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
