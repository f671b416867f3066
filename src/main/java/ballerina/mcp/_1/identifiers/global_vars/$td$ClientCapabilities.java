package ballerina.mcp._1.identifiers.global_vars;

import ballerina.mcp._1.types.record_types.ClientCapabilities;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Holds one shared typedesc for the ClientCapabilities record type, built once when the class is
 * first loaded.
 */
public class $td$ClientCapabilities {

    /**
     * ClientCapabilities.get() runs during class loading, before the first read of this field.
     */
    public static TypedescValue typedesc = new TypedescValueImpl(ClientCapabilities.get());

    private $td$ClientCapabilities() {
    }
}
