package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.types.union_types.Cloneable;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Array type Cloneable[]. It takes the union instance directly rather than through get(), because
 * the union's members include this array.
 */
public class CloneableArray {
    /**
     * This must use the field: going through get() would make the union and this array depend on
     * each other while they are built.
     */
    public static final BArrayType type = new BArrayType(Cloneable.type, false);
    private CloneableArray() {}
}
