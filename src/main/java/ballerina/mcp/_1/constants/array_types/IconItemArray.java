/*
 * Shares one writable array type over Icon.get(), built once when the class loads.
 */
package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.type_ref_types.Icon;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Array type Icon[].
 */
public class IconItemArray {
    public static final BArrayType type = new BArrayType(Icon.get(), false);
    private IconItemArray() {}
}
