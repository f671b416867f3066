package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.type_ref_types.ToolDefinition;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Array type ToolDefinition[], the tools of a list-tools result.
 */
public class ToolItemArray {
    /**
     * The false flag makes this array mutable; ReadonlyToolArrayType holds the read-only form of
     * the tools.
     */
    public static final BArrayType type = new BArrayType(ToolDefinition.get(), false);
    private ToolItemArray() {}
}
