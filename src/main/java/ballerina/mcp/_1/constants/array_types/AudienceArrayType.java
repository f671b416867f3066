package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.type_ref_types.Role;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Array type Role[], the audience of annotations.
 */
public class AudienceArrayType {
    /**
     * The false flag makes this array mutable; ReadonlyAudienceArrayType is the read-only form.
     */
    public static final BArrayType type = new BArrayType(Role.get(), false);
    private AudienceArrayType() {}
}
