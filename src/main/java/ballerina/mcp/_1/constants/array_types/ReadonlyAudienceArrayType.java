package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.type_ref_types.Role;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Read-only array type of Role, the audience of read-only annotations.
 */
public class ReadonlyAudienceArrayType {
    /**
     * The true flag makes the array read-only, with the same Role elements as AudienceArrayType.
     */
    public static final BArrayType type = new BArrayType(Role.get(), true);
    private ReadonlyAudienceArrayType() {}
}
