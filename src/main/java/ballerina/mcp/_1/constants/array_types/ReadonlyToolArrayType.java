/*
 * Shares one read-only array type, built once at class load, whose elements must be ToolDefinition
 * records that are also readonly.
 */
package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.ToolDefinition;
import ballerina.mcp._1.types.record_types.ToolDefinitionReadonly;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

/**
 * Read-only array type of read-only ToolDefinition records.
 */
public class ReadonlyToolArrayType {
    /**
     * The unnamed intersection of ToolDefinition and readonly takes ToolDefinitionReadonly as its
     * effective type, and the final true marks the array read-only.
     */
    public static final BArrayType type = new BArrayType(new BIntersectionType("", McpModule.module,
            new Type[]{ToolDefinition.get(), PredefinedTypes.TYPE_READONLY},
            ToolDefinitionReadonly.get(), 6, true), true);
    private ReadonlyToolArrayType() {}
}
