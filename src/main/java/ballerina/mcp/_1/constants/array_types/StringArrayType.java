/*
 * Shares one string array type built at class load, and its false flag leaves arrays of it
 * mutable.
 */
package ballerina.mcp._1.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Array type string[].
 */
public class StringArrayType {
    public static final BArrayType type = new BArrayType(PredefinedTypes.TYPE_STRING, false);
    private StringArrayType() {}
}
