/*
 * Builds, on first demand, the record type for an embedded resource: a type field limited to the
 * ResourceType value, a resource field typed by a union, an annotations field and anydata rest
 * fields. get() does the build once under the global type-initialization lock. Re-entry from the
 * same thread during the build returns the partly filled recordType. After the fields come a
 * readonly intersection backed by EmbeddedResourceReadonly and a queued loadAnnotations.
 * loadAnnotations sets initialized and clears initializing.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ResourceType;
import ballerina.mcp._1.constants.union_types.ResourceUnionType;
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

public class EmbeddedResource {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("EmbeddedResource",
        "EmbeddedResource", McpModule.module, 1L, false, 6);

    private static void addFields(LinkedHashMap fields) {
        // The set holds only ResourceType.value, so the type field accepts that single value.
        Set set = new LinkedHashSet<>();
        set.add(ResourceType.value);
        fields.put("type", new BField(
            new BFiniteType("", "", set, 6), "type", 274877907201L));
        // The union comes from ResourceUnionType.get(); the surrounding parentheses do not change
        // the value.
        fields.put("resource", new BField(
            (ResourceUnionType.get()), "resource", 274877907201L));

        // annotations uses the same type reference as the matching field in the audio content
        // record.
        fields.put("annotations", new BField(
            ballerina.mcp._1.constants.type_ref_types.Annotations.get(), "annotations", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private EmbeddedResource() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }
            // Marks the build as in progress before any nested type is resolved, so cycles through
            // the union or the readonly type end at the early return.
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // The intersection combines this record's type reference with readonly.
            // EmbeddedResourceReadonly provides the effective type that the runtime uses for
            // immutable values.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.EmbeddedResource.get(),
                PredefinedTypes.TYPE_READONLY},
                EmbeddedResourceReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(EmbeddedResource::loadAnnotations);

        } finally {
            // The lock is released in finally, so a failure while building still frees other
            // threads waiting on it.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
