/*
 * Builds, once and on demand, the union type (ballerina/mcp:1:ContentBlock & readonly), whose five
 * members are read-only intersections of the text, image, audio, resource-link and
 * embedded-resource record types. Each member pairs a referenced record type with the predefined
 * readonly type and carries the matching prebuilt read-only record type as its effective type. The
 * static initializer creates the union shell. get() fills the member and original-member arrays
 * under the runtime's global type-initializing lock, and the runtime then calls loadAnnotations,
 * which marks the type as loaded. While building, get() calls get() on ten other type holders, so
 * other lazy builds can start while this thread holds the lock.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.AudioContent;
import ballerina.mcp._1.constants.type_ref_types.EmbeddedResource;
import ballerina.mcp._1.constants.type_ref_types.ImageContent;
import ballerina.mcp._1.constants.type_ref_types.ResourceLink;
import ballerina.mcp._1.constants.type_ref_types.TextContent;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;
import ballerina.mcp._1.types.record_types.AudioContentReadonly;
import ballerina.mcp._1.types.record_types.EmbeddedResourceReadonly;
import ballerina.mcp._1.types.record_types.ImageContentReadonly;
import ballerina.mcp._1.types.record_types.ResourceLinkReadonly;
import ballerina.mcp._1.types.record_types.TextContentReadonly;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class _ballerina_0047mcp_00581_0058ContentBlock___readonly_ {

    /**
     * Volatile so that a thread taking the unlocked fast path in get() sees the true written by
     * loadAnnotations.
     */
    private static volatile boolean loaded = false;
    /**
     * Set before the members are built. If the nested get() calls on the record types lead back
     * here on the same thread, this flag and lock ownership let that call return the unfinished
     * union instead of starting the build again.
     */
    private static volatile boolean loading;
    public static final BUnionType unionType;

    private _ballerina_0047mcp_00581_0058ContentBlock___readonly_() {
    }

    /**
     * Runs as a runtime callback after the member arrays are set. Only here does loaded become
     * true, so get() keeps taking the lock until annotations have been processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, unionType);
        loaded = true;
        loading = false;
    }

    /**
     * Double-checked build: the unlocked test of loaded is the fast path. The recheck of loaded
     * after locking stops a second thread that waited on the lock from building the five
     * intersections again.
     */
    public static BUnionType get() {
        if (loaded) {
            return unionType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Re-entrant request while the member types are still being built
            return unionType;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!loaded) {
                    loading = true;
                    BUnionType type = unionType;
                    // The size 5 must match the five indices, 0 to 4, that the member-building
                    // method writes.
                    Type[] memberTypes = new Type[5];
                    createMembers$_ballerina_0047mcp_00581_0058ContentBlock___readonly_0(memberTypes);
                    type.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[5];
                    createMembers$original_ballerina_0047mcp_00581_0058ContentBlock___readonly_0(originalMemberTypes);
                    type.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058ContentBlock___readonly_::loadAnnotations);
                }
            } finally {
                // The release sits in finally, so an exception from any nested get() or
                // constructor still frees the global lock.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return unionType;
        }
    }

    /**
     * Fills indices 0 to 4 in a fixed order: text, image, audio, resource link, embedded resource.
     * Each intersection gets an empty name, the module, a two-element constituent array of record
     * type then readonly, and the read-only record type as its effective type.
     */
    static void createMembers$_ballerina_0047mcp_00581_0058ContentBlock___readonly_0(Type[] types) {
        Module textModule = McpModule.module;
        Type[] textConstituents = new Type[2];
        // This call runs while the current thread holds the global type lock, so any lazy build it
        // triggers happens inside the same locked section.
        textConstituents[0] = TextContent.get();
        // The second constituent is always readonly, which makes each member the intersection of a
        // content record with readonly.
        textConstituents[1] = PredefinedTypes.TYPE_READONLY;
        // The last argument in each member is the already built effective read-only record type.
        types[0] = new BIntersectionType("", textModule, textConstituents,
                TextContentReadonly.get(), 6, true);
        Module imageModule = McpModule.module;
        Type[] imageConstituents = new Type[2];
        imageConstituents[0] = ImageContent.get();
        imageConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[1] = new BIntersectionType("", imageModule, imageConstituents,
                ImageContentReadonly.get(), 6, true);
        Module audioModule = McpModule.module;
        Type[] audioConstituents = new Type[2];
        audioConstituents[0] = AudioContent.get();
        audioConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[2] = new BIntersectionType("", audioModule, audioConstituents,
                AudioContentReadonly.get(), 6, true);
        Module resourceLinkModule = McpModule.module;
        Type[] resourceLinkConstituents = new Type[2];
        resourceLinkConstituents[0] = ResourceLink.get();
        resourceLinkConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[3] = new BIntersectionType("", resourceLinkModule, resourceLinkConstituents,
                ResourceLinkReadonly.get(), 6, true);
        Module embeddedResourceModule = McpModule.module;
        Type[] embeddedResourceConstituents = new Type[2];
        embeddedResourceConstituents[0] = EmbeddedResource.get();
        embeddedResourceConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[4] = new BIntersectionType("", embeddedResourceModule, embeddedResourceConstituents,
                EmbeddedResourceReadonly.get(), 6, true);
    }

    /**
     * Repeats the same five constructions into a separate array, producing new intersection
     * objects for the original-member list that are distinct from those in the member array.
     */
    static void createMembers$original_ballerina_0047mcp_00581_0058ContentBlock___readonly_0(Type[] types) {
        Module textModule = McpModule.module;
        Type[] textConstituents = new Type[2];
        textConstituents[0] = TextContent.get();
        textConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[0] = new BIntersectionType("", textModule, textConstituents,
                TextContentReadonly.get(), 6, true);
        Module imageModule = McpModule.module;
        Type[] imageConstituents = new Type[2];
        imageConstituents[0] = ImageContent.get();
        imageConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[1] = new BIntersectionType("", imageModule, imageConstituents,
                ImageContentReadonly.get(), 6, true);
        Module audioModule = McpModule.module;
        Type[] audioConstituents = new Type[2];
        audioConstituents[0] = AudioContent.get();
        audioConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[2] = new BIntersectionType("", audioModule, audioConstituents,
                AudioContentReadonly.get(), 6, true);
        Module resourceLinkModule = McpModule.module;
        Type[] resourceLinkConstituents = new Type[2];
        resourceLinkConstituents[0] = ResourceLink.get();
        resourceLinkConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[3] = new BIntersectionType("", resourceLinkModule, resourceLinkConstituents,
                ResourceLinkReadonly.get(), 6, true);
        Module embeddedResourceModule = McpModule.module;
        Type[] embeddedResourceConstituents = new Type[2];
        embeddedResourceConstituents[0] = EmbeddedResource.get();
        embeddedResourceConstituents[1] = PredefinedTypes.TYPE_READONLY;
        types[4] = new BIntersectionType("", embeddedResourceModule, embeddedResourceConstituents,
                EmbeddedResourceReadonly.get(), 6, true);
    }

    static {
        // Only the shell is created here. Its name spells out the intersection it stands for, and
        // its members stay unset until get() runs.
        unionType = new BUnionType("(ballerina/mcp:1:ContentBlock & readonly)", McpModule.module, 6, false, 33L);
    }
}
