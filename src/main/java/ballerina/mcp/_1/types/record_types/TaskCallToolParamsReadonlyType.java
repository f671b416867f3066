/*
 * Lazily builds the runtime record type for the read-only form of the anonymous task record in
 * CallToolParams, whose only field is an int ttl. The first get() call takes the global
 * TypeInitializer lock, stores the field map, leaves no rest-field type and passes loadAnnotations
 * to TypeInitializer. That callback attaches annotation data and sets initialized, so later calls
 * return at once.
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

public class TaskCallToolParamsReadonlyType {
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType
            recordType = new BRecordType("(ballerina/mcp:1:$anonType$task$CallToolParams$_0 & readonly)",
            "(ballerina/mcp:1:$anonType$task$CallToolParams$_0 & readonly)", McpModule.module, 2081L, true, 6);

    /**
     * Clears initializing only after initialized is true, so once building has started a reader
     * never sees both flags false.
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
            if (!initialized) {
                initializing = true;

                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // No rest-field type is set here, unlike records that give anydata & readonly as
                // the type of their extra fields.
                recordType.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(TaskCallToolParamsReadonlyType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {

        fields.put("ttl", new BField(PredefinedTypes.TYPE_INT, "ttl", 274877911073L));
    }

    private TaskCallToolParamsReadonlyType() {
    }
}
