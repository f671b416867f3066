/*
 * Lazily builds the runtime record type for readonly Icon: string fields mimeType and data, an int
 * size, and readonly anydata for any other field. get() initializes the type once under
 * TypeInitializer's global lock, and loadAnnotations finishes the job by applying the module's
 * annotation data and setting initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class IconReadonly {

    private IconReadonly() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);

        initialized = true;
        initializing = false;
    }

    public final static BRecordType recordType = new BRecordType("(ballerina/mcp:1:Icon & readonly)", "(ballerina/mcp:1:Icon & readonly)", McpModule.module, 33, false, 6);


    /**
     * The fast path returns without locking once the type is initialized. Because the flag is
     * volatile, this read sees the write made by the completing thread.
     */
    public static BRecordType get() {
        if (initialized) {
        return recordType;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
        // A re-entrant call from the building thread gets the type as it stands instead of
        // building it again.
        return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
        if (!initialized) {
            initializing = true;
            LinkedHashMap fieldMap = new LinkedHashMap<>();
            IconReadonly.addFields(fieldMap);
            recordType.setFields(fieldMap);
            // Set rest field type
            recordType.restFieldType = new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
            TypeInitializer.loadTypeAnnotations(IconReadonly::loadAnnotations);
        }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * All three field types are predefined, so this adds no nested get() calls. size uses a
     * different flag value from mimeType and data.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877907233L));
        fields.put("data", new BField(PredefinedTypes.TYPE_STRING, "data", 274877907233L));
        fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877911073L));
    }
}
