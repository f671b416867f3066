/*
 * Builds the runtime union type ContentBlock from the text, image, audio, resource-link and
 * embedded-resource content types, and links it to its read-only counterpart. The union object
 * exists from class load, but its members are filled in only on the first get(), under the
 * runtime's global type-initialization lock. createMembers and createOriginalMembers supply the
 * two member arrays, and the immutable form is tied to ReadonlyContentBlockUnionType.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.AudioContent;
import ballerina.mcp._1.constants.type_ref_types.ContentBlock;
import ballerina.mcp._1.constants.type_ref_types.EmbeddedResource;
import ballerina.mcp._1.constants.type_ref_types.ImageContent;
import ballerina.mcp._1.constants.type_ref_types.ResourceLink;
import ballerina.mcp._1.constants.type_ref_types.TextContent;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ContentBlockUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created with no members, so callers can hold this reference before get() has filled it in.
     */
    public static final BUnionType type = new BUnionType("ContentBlock", McpModule.module, 6, false, 1L);

    private ContentBlockUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested call from the thread already doing the build gets the partly built union back,
        // so member types that lead back here do not start a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] createdTypes = new Type[5];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[5];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // The immutable type is ContentBlock & readonly, with the union of read-only
                // member intersections as its effective type. It is set after both member arrays,
                // so both forms exist before initialized is published.
                type.setImmutableType(new BIntersectionType("", McpModule.module, new Type[]{ContentBlock.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyContentBlockUnionType.get(), 6, true));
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
        createdTypes[0] = TextContent.get();
        createdTypes[1] = ImageContent.get();
        createdTypes[2] = AudioContent.get();
        createdTypes[3] = ResourceLink.get();
        createdTypes[4] = EmbeddedResource.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = TextContent.get();
        createdTypes[1] = ImageContent.get();
        createdTypes[2] = AudioContent.get();
        createdTypes[3] = ResourceLink.get();
        createdTypes[4] = EmbeddedResource.get();
    }
}
