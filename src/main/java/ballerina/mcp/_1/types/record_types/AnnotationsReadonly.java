/*
 * Builds, on first request, the runtime record type for the read-only form of Annotations, with
 * audience, priority and lastModified fields. Callers use get(), which returns at once once
 * initialized is set. Otherwise get() builds the field map under the shared TypeInitializer lock,
 * then passes loadAnnotations to TypeInitializer so annotation data is attached afterwards. The
 * two volatile flags are the state get() and loadAnnotations share: initializing is set while
 * fields are built, and loadAnnotations sets initialized true and clears initializing.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.AudienceArrayType;
import ballerina.mcp._1.constants.array_types.ReadonlyAudienceArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class AnnotationsReadonly {
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("(ballerina/mcp:1:Annotations & readonly)",
            "(ballerina/mcp:1:Annotations & readonly)", McpModule.module, 33L, true, 6);

    /**
     * Runs after the fields are set, and only here does initialized turn true, so until it runs
     * every get() call goes through the lock path.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A nested request from the initializing thread gets the type while it is still being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished building
            // between the unlocked check and acquiring the lock.
            if (!initialized) {
                initializing = true;

                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // A null rest-field type means this record gives no type for extra fields.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(AnnotationsReadonly::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {

        // audience is the audience array intersected with readonly; ReadonlyAudienceArrayType is its
        // effective type.
        fields.put("audience", new BField(new BIntersectionType("", McpModule.module, new Type[]{
                AudienceArrayType.type,
                PredefinedTypes.TYPE_READONLY}, ReadonlyAudienceArrayType.type, 6, true),
                "audience", 274877911073L));
        fields.put("priority", new BField(PredefinedTypes.TYPE_DECIMAL, "priority", 274877911073L));
        fields.put("lastModified", new BField(PredefinedTypes.TYPE_STRING, "lastModified", 274877911073L));
    }

    private AnnotationsReadonly() {
    }
}
