/*
 * Lazily builds the runtime record type for ToolAnnotations and ties it to its readonly form.
 * get() returns at once when initialized is set or when the current thread is already building.
 * Otherwise it locks, adds five optional fields (a title and four boolean hints), sets an anydata
 * rest type and builds the immutable type from ToolAnnotationsReadonly. Last, it registers
 * loadAnnotations, which alone sets initialized.
 */
package ballerina.mcp._1.types.record_types;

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

/**
 * Holds the runtime record type for ToolAnnotations, an open record of optional tool hints.
 */
public class ToolAnnotations {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Shared empty instance filled in place, so the reference handed out never changes.
     */
    public static final BRecordType recordType = new BRecordType("ToolAnnotations",
        "ToolAnnotations", McpModule.module, 1L, false, 6);

    /**
     * Inserted in this order, so the LinkedHashMap keeps title first and the four boolean hints
     * after it.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911041L));
        fields.put("readOnlyHint", new BField(PredefinedTypes.TYPE_BOOLEAN, "readOnlyHint", 274877911041L));
        fields.put("destructiveHint", new BField(PredefinedTypes.TYPE_BOOLEAN, "destructiveHint", 274877911041L));
        fields.put("idempotentHint", new BField(PredefinedTypes.TYPE_BOOLEAN, "idempotentHint", 274877911041L));
        fields.put("openWorldHint", new BField(PredefinedTypes.TYPE_BOOLEAN, "openWorldHint", 274877911041L));
    }

    /**
     * Processes annotations for recordType, then sets initialized so the fast path applies to
     * later calls.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private ToolAnnotations() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The building thread gets the half-built record back when a nested type refers to it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Catches a thread that blocked on the lock while another thread completed the build.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Open record: extra fields beyond the five declared ones are accepted when anydata.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // Example: a first call sets initializing and adds five fields, then calls get() here.
            // That call sees initialized false, initializing true and the lock held by this
            // thread, and returns recordType unchanged. ToolAnnotationsReadonly.get() then
            // supplies the effective readonly type.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {get(), PredefinedTypes.TYPE_READONLY},
                ToolAnnotationsReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ToolAnnotations::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
