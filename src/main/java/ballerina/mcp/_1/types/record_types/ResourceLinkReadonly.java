/*
 * Defines the runtime record type for a readonly resource link and fills it in lazily. The type
 * object exists as soon as the class loads, but it has no fields until get() runs. get() takes the
 * shared type-initializing lock, builds the field map through addFields, sets the rest-field type,
 * and hands loadAnnotations to TypeInitializer, which marks the type finished. Field types that
 * are themselves readonly records come from those records' own get() methods, so building this
 * type can initialize them first under the same lock.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.ReadonlyIconArrayType;
import ballerina.mcp._1.constants.array_types.IconItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ResourceLinkType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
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

public class ResourceLinkReadonly {

    /**
     * Set only by loadAnnotations; once true, get() returns without locking.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the start of building until loadAnnotations runs, so a nested get() on the
     * lock-holding thread returns the half-built type instead of starting over.
     */
    private static volatile boolean initializing = false;

    /**
     * Shared instance handed out by every path through get(); code that reads this field directly
     * before get() finishes sees it without fields.
     */
    public static final BRecordType recordType = new BRecordType(
            "(ballerina/mcp:1:ResourceLink & readonly)",
            "(ballerina/mcp:1:ResourceLink & readonly)",
            McpModule.module,
            33L,
            false,
            6
    );

    private ResourceLinkReadonly() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Returns the same recordType on every path; only the first call that finds it unbuilt, under
     * the lock, fills it.
     */
    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished building while
            // this one waited.
            if (!initialized) {
                initializing = true;
                // The order of the puts in addFields becomes the record's field order, since
                // LinkedHashMap keeps insertion order.
                recordType.setFields(new LinkedHashMap<String, Field>() {{
                    addFields(this);
                }});
                // Fields not named in addFields get the intersection of anydata and readonly,
                // which resolves to the predefined readonly anydata type.
                recordType.restFieldType = new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA,
                        7,
                        true);
                // initialized only turns true when this callback runs; until then a thread that
                // does not hold the lock goes through the locked block again.
                TypeInitializer.loadTypeAnnotations(ResourceLinkReadonly::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception from addFields or a nested get() does not leave
            // the lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The finite type holds one value, so this field accepts only that constant.
        fields.put("type", new BField(new BFiniteType("", "",
                new LinkedHashSet<Object>() {{
                    add(ResourceLinkType.value);
                }}, 6), "type", 274877907233L));
        fields.put("uri", new BField(PredefinedTypes.TYPE_STRING, "uri", 274877907233L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911073L));
        // Pairs the annotations type with readonly and takes AnnotationsReadonly.get() as the
        // resolved type, which may build that record first.
        fields.put("annotations", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ballerina.mcp._1.constants.type_ref_types.Annotations.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                AnnotationsReadonly.get(), 6, true), "annotations", 274877911073L));
        fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877911073L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911073L));
        fields.put("icons", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        IconItemArray.type,
                        PredefinedTypes.TYPE_READONLY
                },
                ReadonlyIconArrayType.type, 6, true), "icons", 274877911073L));
    }
}
