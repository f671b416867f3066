package ballerina.mcp._1.identifiers.global_vars;

import ballerina.mcp._1.types.record_types.Implementation;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Holds one shared typedesc for the Implementation record type, built once when the class is
 * first loaded.
 */
public class $td$Implementation {

    /**
     * Implementation.get() runs during class loading, before the first read of this field.
     */
    public static TypedescValue typedesc = new TypedescValueImpl(Implementation.get());

    private $td$Implementation() {
    }
}
