package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.type_ref_types.ContentBlock;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Array type ContentBlock[], the content of a tool result.
 */
public class ContentArrayType {
    /**
     * The false flag makes this array mutable; ReadonlyContentArrayType holds the read-only form
     * of the content.
     */
    public static final BArrayType type = new BArrayType(ContentBlock.get(), false);
    private ContentArrayType() {}
}
