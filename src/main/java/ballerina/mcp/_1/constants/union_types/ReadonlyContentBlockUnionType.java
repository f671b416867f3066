/*
 * Defines the read-only form of ContentBlock: a union of five intersections, each pairing one
 * content type with readonly and resolving to its matching read-only record type.
 * ContentBlockUnionType uses this union as the effective type of its immutable intersection, and
 * the member order here matches that union's order: text, image, audio, resource link, embedded
 * resource. Like the other unions, it is filled lazily by get() under the global
 * type-initialization lock.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.AudioContent;
import ballerina.mcp._1.constants.type_ref_types.EmbeddedResource;
import ballerina.mcp._1.constants.type_ref_types.ImageContent;
import ballerina.mcp._1.constants.type_ref_types.ResourceLink;
import ballerina.mcp._1.constants.type_ref_types.TextContent;
import ballerina.mcp._1.types.record_types.AudioContentReadonly;
import ballerina.mcp._1.types.record_types.EmbeddedResourceReadonly;
import ballerina.mcp._1.types.record_types.ImageContentReadonly;
import ballerina.mcp._1.types.record_types.ResourceLinkReadonly;
import ballerina.mcp._1.types.record_types.TextContentReadonly;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyContentBlockUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Its name spells out the intersection it stands for, unlike the plain ContentBlock name on
     * the mutable union.
     */
    public static final BUnionType type = new BUnionType("(ballerina/mcp:1:ContentBlock & readonly)", McpModule.module, 6, false, 33L);

    private ReadonlyContentBlockUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Every union class here takes this same global lock, so their builds do not run at the
        // same time as one another.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // The array size must equal the number of slots createMembers fills, here five; a
                // smaller array would throw ArrayIndexOutOfBoundsException.
                Type[] createdTypes = new Type[5];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[5];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] createdTypes) {
        // Each member is an unnamed intersection whose components are the content type and
        // readonly and whose effective type is the read-only record. For example, TextContent &
        // readonly resolves to TextContentReadonly.
        createdTypes[0] = new BIntersectionType("", McpModule.module, new Type[]{TextContent.get(), PredefinedTypes.TYPE_READONLY}, TextContentReadonly.get(), 6, true);
        createdTypes[1] = new BIntersectionType("", McpModule.module, new Type[]{ImageContent.get(), PredefinedTypes.TYPE_READONLY}, ImageContentReadonly.get(), 6, true);
        createdTypes[2] = new BIntersectionType("", McpModule.module, new Type[]{AudioContent.get(), PredefinedTypes.TYPE_READONLY}, AudioContentReadonly.get(), 6, true);
        createdTypes[3] = new BIntersectionType("", McpModule.module, new Type[]{ResourceLink.get(), PredefinedTypes.TYPE_READONLY}, ResourceLinkReadonly.get(), 6, true);
        createdTypes[4] = new BIntersectionType("", McpModule.module, new Type[]{EmbeddedResource.get(), PredefinedTypes.TYPE_READONLY}, EmbeddedResourceReadonly.get(), 6, true);
    }

    static void createOriginalMembers(Type[] createdTypes) {
        // These are new intersection objects, separate from those in createMembers but built from
        // the same components. The original list keeps the same five entries because none of the
        // members expands further.
        createdTypes[0] = new BIntersectionType("", McpModule.module, new Type[]{TextContent.get(), PredefinedTypes.TYPE_READONLY}, TextContentReadonly.get(), 6, true);
        createdTypes[1] = new BIntersectionType("", McpModule.module, new Type[]{ImageContent.get(), PredefinedTypes.TYPE_READONLY}, ImageContentReadonly.get(), 6, true);
        createdTypes[2] = new BIntersectionType("", McpModule.module, new Type[]{AudioContent.get(), PredefinedTypes.TYPE_READONLY}, AudioContentReadonly.get(), 6, true);
        createdTypes[3] = new BIntersectionType("", McpModule.module, new Type[]{ResourceLink.get(), PredefinedTypes.TYPE_READONLY}, ResourceLinkReadonly.get(), 6, true);
        createdTypes[4] = new BIntersectionType("", McpModule.module, new Type[]{EmbeddedResource.get(), PredefinedTypes.TYPE_READONLY}, EmbeddedResourceReadonly.get(), 6, true);
    }
}
