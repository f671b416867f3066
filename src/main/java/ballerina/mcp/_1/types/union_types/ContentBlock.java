/*
 * Defines the runtime union ContentBlock over five content record types: text, image, audio,
 * resource link and embedded resource. The static block makes an empty union, and get() fills its
 * member lists once under the global type-initialization lock. loadAnnotations, run through
 * TypeInitializer, then marks the union initialized. Unlike the plain unions built the same way,
 * it also records a read-only counterpart type.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.AudioContent;
import ballerina.mcp._1.constants.type_ref_types.EmbeddedResource;
import ballerina.mcp._1.constants.type_ref_types.ImageContent;
import ballerina.mcp._1.constants.type_ref_types.ResourceLink;
import ballerina.mcp._1.constants.type_ref_types.TextContent;
import ballerina.mcp._1.constants.union_types.ReadonlyContentBlockUnionType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ContentBlock {
    public static final BUnionType type;

    private ContentBlock() {
    }

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Lets a nested get() on the same thread, reached while member types are being resolved,
        // use the partly built union.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType temp = type;
                // Array sizes must match the five slots that each createMembers method fills;
                // changing a size without a matching edit throws ArrayIndexOutOfBoundsException or
                // leaves a null member.
                Type[] memTypes = new Type[5];
                createMembers$ContentBlock0(memTypes);
                temp.setMemberTypes(memTypes);
                Type[] originalMemTypes = new Type[5];
                createMembers$originalContentBlock0(originalMemTypes);
                temp.setOriginalMemberTypes(originalMemTypes);
                // The immutable type is an intersection of the ContentBlock type reference with
                // readonly, and its effective type is ReadonlyContentBlockUnionType. It is set
                // after both member lists are in place.
                temp.setImmutableType(new BIntersectionType("", McpModule.module, new Type[]{ballerina.mcp._1.constants.type_ref_types.ContentBlock.get(), PredefinedTypes.TYPE_READONLY}
                , ReadonlyContentBlockUnionType.get(), 6, true));
                TypeInitializer.loadTypeAnnotations(ContentBlock::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * The order here is the order of the member array, and the original list below repeats it
     * entry for entry.
     */
    static void createMembers$ContentBlock0(Type[] memTypes) {
        memTypes[0] = TextContent.get();
        memTypes[1] = ImageContent.get();
        memTypes[2] = AudioContent.get();
        memTypes[3] = ResourceLink.get();
        memTypes[4] = EmbeddedResource.get();
    }

    static void createMembers$originalContentBlock0(Type[] originalMemTypes) {
        originalMemTypes[0] = TextContent.get();
        originalMemTypes[1] = ImageContent.get();
        originalMemTypes[2] = AudioContent.get();
        originalMemTypes[3] = ResourceLink.get();
        originalMemTypes[4] = EmbeddedResource.get();
    }

    static {
        type = new BUnionType("ContentBlock", McpModule.module, 6, false, 1L);
    }
}
