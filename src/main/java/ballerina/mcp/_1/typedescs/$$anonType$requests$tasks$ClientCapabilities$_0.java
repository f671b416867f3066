/*
 * Turns initial entries into RequestsTasksClientCapabilities record values. Instantiate constructs
 * the value with this descriptor, hands the entries to its populateInitialValues and returns it as
 * a plain Object.
 */
package ballerina.mcp._1.typedescs;

import ballerina.mcp.schema.values.RequestsTasksClientCapabilities;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Type descriptor for the anonymous {@code requests} record of the client task capabilities;
 * instantiate creates its value class.
 */
public class $$anonType$requests$tasks$ClientCapabilities$_0 extends TypedescValueImpl implements TypedescValue {

    /**
     * The Type goes straight to the TypedescValueImpl constructor; this class keeps no state of
     * its own.
     */
    public $$anonType$requests$tasks$ClientCapabilities$_0(Type type) {
        super(type);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        Object object = new RequestsTasksClientCapabilities<>(this);
        ((RequestsTasksClientCapabilities) object).populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return object;
    }
}
