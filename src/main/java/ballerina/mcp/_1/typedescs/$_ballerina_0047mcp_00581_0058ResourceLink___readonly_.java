/*
 * Builds ResourceLinkReadonly values for the readonly ResourceLink record. Instantiate creates one
 * per call with this descriptor and fills it from the initial entries passed in.
 */
package ballerina.mcp._1.typedescs;

import ballerina.mcp.schema.values.ResourceLinkReadonly;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the readonly {@code ResourceLink} record; instantiate creates its value
 * class.
 */
public class $_ballerina_0047mcp_00581_0058ResourceLink___readonly_ extends TypedescValueImpl implements TypedescValue {

    public $_ballerina_0047mcp_00581_0058ResourceLink___readonly_(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // The value is constructed before the entries are cast, so a wrong array type fails with
        // ClassCastException after the new object exists but before it is filled and returned.
        Object object = new ResourceLinkReadonly<>(this);
        ((ResourceLinkReadonly) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
