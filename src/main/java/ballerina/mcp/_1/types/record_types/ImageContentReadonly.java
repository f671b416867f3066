/*
 * Lazily builds the runtime record type for readonly ImageContent: a type tag fixed to one value,
 * string data and mimeType, and readonly annotations, with readonly anydata as the rest type. The
 * first get() builds the fields under TypeInitializer's global lock and registers loadAnnotations.
 * The type counts as ready only after that callback runs.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ImageType;
import ballerina.mcp._1.constants.type_ref_types.Annotations;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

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
import java.util.Set;

public class ImageContentReadonly {

    private ImageContentReadonly() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Clears initializing as well as setting initialized, so the same-thread shortcut in get()
     * stops applying once the build completes.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);

        initialized = true;
        initializing = false;
    }

    public final static BRecordType recordType = new BRecordType("(ballerina/mcp:1:ImageContent & readonly)", "(ballerina/mcp:1:ImageContent & readonly)", McpModule.module, 33, false, 6);


    public static BRecordType get() {
        if (initialized) {
        return recordType;
        }
        // Covers a nested get() on the building thread, such as one arriving through a field
        // type's initializer, by returning the partly built type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
        return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
        // Checked again under the lock because a thread that waited here may find the build
        // already done.
        if (!initialized) {
            initializing = true;
            LinkedHashMap fieldMap = new LinkedHashMap<>();
            ImageContentReadonly.addFields(fieldMap);
            recordType.setFields(fieldMap);
            // Set rest field type
            recordType.restFieldType = new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
            TypeInitializer.loadTypeAnnotations(ImageContentReadonly::loadAnnotations);
        }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The type field accepts only the single value ImageType.value. The set is passed to
        // BFiniteType as its member set.
        Set typeValues = new LinkedHashSet<>();
        typeValues.add(ImageType.value);
        fields.put("type", new BField(new BFiniteType("", "", typeValues, 6), "type", 274877907233L));
        fields.put("data", new BField(PredefinedTypes.TYPE_STRING, "data", 274877907233L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877907233L));
        // The annotations field reuses the Annotations and AnnotationsReadonly pair, and
        // AnnotationsReadonly.get() runs while this thread still holds the global lock.
        fields.put("annotations", new BField(new BIntersectionType("", McpModule.module, new Type[] {Annotations.get(), PredefinedTypes.TYPE_READONLY}, AnnotationsReadonly.get(), 6, true), "annotations", 274877911073L));
    }
}
