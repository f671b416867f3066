package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Holds the closed runtime record type for McpToolConfig, the tool annotation with an optional
 * description and schema.
 */
public class McpToolConfig {

    /**
     * Volatile because get() reads it before taking the lock. It turns true only in
     * loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * True while a build is under way, so a nested lookup on the building thread returns early.
     */
    private static volatile boolean initializing = false;

    /**
     * Created up front so other types can hold this object before its fields exist. The
     * constructor's closed flag is true.
     */
    public static final BRecordType recordType = new BRecordType("McpToolConfig",
        "McpToolConfig", McpModule.module, 1L, true, 6);

    private static void addFields(LinkedHashMap fields) {
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("schema", new BField(ballerina.mcp._1.constants.type_ref_types.JsonSchema.get(), "schema", 274877911041L));
    }

    /**
     * This is the only place initialized is set, so get() keeps taking the lock until annotations
     * have been processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private McpToolConfig() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The building thread gets the half-built record back when a nested type refers to it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        // If building throws, finally still releases the lock and initialized stays false, so a
        // later call builds again.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // No rest field type, matching the closed flag passed to the constructor.
            recordType.restFieldType = null;

            TypeInitializer.loadTypeAnnotations(McpToolConfig::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
