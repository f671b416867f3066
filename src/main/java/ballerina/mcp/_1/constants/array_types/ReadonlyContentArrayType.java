/*
 * Shares one read-only array type, built at class load, whose elements must be both ContentBlock
 * and readonly.
 */
package ballerina.mcp._1.constants.array_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.ContentBlock;
import ballerina.mcp._1.constants.union_types.ReadonlyContentBlockUnionType;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;

/**
 * Read-only array type of read-only ContentBlock values.
 */
public class ReadonlyContentArrayType {
    /**
     * The unnamed intersection lists ContentBlock and readonly as constituents and takes
     * ReadonlyContentBlockUnionType as its effective type. The final true marks the array
     * read-only.
     */
    public static final BArrayType type = new BArrayType(new BIntersectionType("", McpModule.module,
            new Type[]{ContentBlock.get(), PredefinedTypes.TYPE_READONLY},
            ReadonlyContentBlockUnionType.get(), 6, true), true);
    private ReadonlyContentArrayType() {}
}
