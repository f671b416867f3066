/*
 * Shares one string array type, created once at class load with its read-only flag set to true.
 */
package ballerina.mcp._1.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Read-only array type of string.
 */
public class ReadonlyStringArrayType {
    public static final BArrayType type = new BArrayType(PredefinedTypes.TYPE_STRING, true);
    private ReadonlyStringArrayType() {}
}
