/*
 * Lazily builds the runtime record type for readonly text content: a type field fixed to one
 * constant, a text string and readonly annotations, with readonly anydata as the rest-field type.
 * get() does the work once under TypeInitializer's global lock and then queues loadAnnotations,
 * which attaches annotations and marks the type initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.TextContentTypeTag;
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

public class TextContentReadonly {

    /**
     * Checked without the lock at the top of get(); set only when loadAnnotations completes.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks the window in which a re-entrant get() from the building thread must get back the
     * partial type.
     */
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType(
            "(ballerina/mcp:1:TextContent & readonly)",
            "(ballerina/mcp:1:TextContent & readonly)",
            McpModule.module,
            33L,
            false,
            6
    );

    private TextContentReadonly() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Every path returns the one shared recordType; callers on the building thread may receive it
     * before its fields are set.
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
            // Rechecked after lock(), since a thread that blocked here may find the build already
            // done.
            if (!initialized) {
                initializing = true;
                recordType.setFields(new LinkedHashMap<String, Field>() {{
                    addFields(this);
                }});
                // Set after the fields; rest entries must be readonly anydata.
                recordType.restFieldType = new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA,
                        7,
                        true);
                // Annotation processing is handed to TypeInitializer only after fields and rest
                // type are in place.
                TypeInitializer.loadTypeAnnotations(TextContentReadonly::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Singleton finite type: the only accepted value of type is the TextContentTypeTag
        // constant.
        fields.put("type", new BField(new BFiniteType("", "",
                new LinkedHashSet<Object>() {{
                    add(TextContentTypeTag.value);
                }}, 6), "type", 274877907233L));
        fields.put("text", new BField(PredefinedTypes.TYPE_STRING, "text", 274877907233L));
        // Calling AnnotationsReadonly.get() here can build that record inside this build, on the
        // same thread and under the same lock.
        fields.put("annotations", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ballerina.mcp._1.constants.type_ref_types.Annotations.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                AnnotationsReadonly.get(), 6, true), "annotations", 274877911073L));
    }
}
