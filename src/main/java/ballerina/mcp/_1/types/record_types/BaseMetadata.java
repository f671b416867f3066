/*
 * Builds, on first demand, the runtime record type holding a string name and a string title. The
 * record is filled once into the shared recordType under the global type-initialization lock.
 * Unlike the records here that take anydata rest fields, it passes true to the record constructor
 * and sets no rest field type. It attaches no readonly intersection. TypeInitializer is asked to
 * run loadAnnotations after the fields are set, and that call is what marks the type initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class BaseMetadata {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("BaseMetadata",
            "BaseMetadata", McpModule.module, 1L, true, 6);

    private static void addFields(LinkedHashMap fields) {
        fields.put("name", new BField(
                PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("title", new BField(
                PredefinedTypes.TYPE_STRING, "title",
                274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Every member is static, so the private constructor only prevents instances.
     */
    private BaseMetadata() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The building thread can arrive here again through a type that refers back to this one,
        // and it gets the partly filled record instead of rebuilding it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }
            // Set before addFields so that any re-entry on this thread during the build takes the
            // early return.
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Null leaves this record with no rest field type at all.
            recordType.restFieldType = null;

            TypeInitializer.loadTypeAnnotations(BaseMetadata::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
