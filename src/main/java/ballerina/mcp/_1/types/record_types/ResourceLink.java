/*
 * Lazily builds the runtime record type for ResourceLink. It has the same eight fields as Resource
 * plus a type field limited to one constant value, and an anydata rest type. The shared instance
 * is filled in once under the global type-initialization lock and then linked to its immutable
 * counterpart. Annotation loading is scheduled last, and its callback marks the type loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.IconItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ResourceLinkType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLink {

    private ResourceLink() {
    }

    /**
     * Allocated empty when the class loads, so references to it can exist before get() populates
     * it.
     */
    public static final BRecordType resourceLinkType = new BRecordType("ResourceLink", "ResourceLink", McpModule.module, 1L, false, 6);
    private static volatile boolean resourceLinkLoaded = false;
    private static volatile boolean resourceLinkLoading = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, resourceLinkType);
        resourceLinkLoaded = true;
        resourceLinkLoading = false;
    }

    public static BRecordType get() {
        if (resourceLinkLoaded) {
            return resourceLinkType;
        }

        // A same-thread re-entry returns the partial instance. This matters here because building
        // the immutable type calls other types' get() methods, which may resolve back to this
        // record.
        if (resourceLinkLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return resourceLinkType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (resourceLinkLoaded) {
                return resourceLinkType;
            }

            // Set before any field type is resolved, so the re-entry check above is already active
            // during addFields and setImmutableType.
            resourceLinkLoading = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            resourceLinkType.setFields(fields);
            resourceLinkType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            // Registers the readonly form as the intersection of the referenced ResourceLink type
            // with readonly, backed by ResourceLinkReadonly. The fully qualified name is needed
            // because that type shares this class's simple name. It runs after setFields, so if
            // the build re-enters here, the partial instance already has its fields.
            resourceLinkType.setImmutableType(new BIntersectionType("", McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.ResourceLink.get(), PredefinedTypes.TYPE_READONLY}, ResourceLinkReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ResourceLink::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return resourceLinkType;
    }

    private static void addFields(LinkedHashMap fields) {
        // A finite type holding a single element means the type field accepts only
        // ResourceLinkType.value.
        Set<Object> typeValues = new LinkedHashSet<>();
        typeValues.add(ResourceLinkType.value);
        // type, uri and name share one flag value, and the remaining six fields share another.
        fields.put("type", new BField(new BFiniteType("", "", typeValues, 6), "type", 274877907201L));
        fields.put("uri", new BField(PredefinedTypes.TYPE_STRING, "uri", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911041L));
        fields.put("annotations", new BField(ballerina.mcp._1.constants.type_ref_types.Annotations.get(), "annotations", 274877911041L));
        fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877911041L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911041L));
        fields.put("icons", new BField(IconItemArray.type, "icons", 274877911041L));
    }
}
