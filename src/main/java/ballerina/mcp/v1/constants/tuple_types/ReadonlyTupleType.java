package ballerina.mcp.v1.constants.tuple_types;

import io.ballerina.runtime.internal.types.BTupleType;

/**
 * Holds the read-only form of MutableTupleType; its string members are read-only already, so it
 * keeps the same member types.
 */
public class ReadonlyTupleType {

    /**
     * Reuses the member types of MutableTupleType, which therefore initialises first. The true
     * flag makes this tuple read-only.
     */
    private static final BTupleType type = new BTupleType(MutableTupleType.get().getTupleTypes(), true);

    private ReadonlyTupleType() {
    }

    public static BTupleType get() {
        return type;
    }
}
