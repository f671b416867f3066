package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Holds the closed record type with a single "tools" field whose type is EmptyReadonlyRecord8; the
 * type object exists at class load, but its fields stay unset until get() runs.
 */
public class ToolsRecord7 {

    private ToolsRecord7() {}

    /**
     * Default to false. Volatile so the unlocked check sees the value set in loadAnnotations.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Closed record with the single field tools. get() fills the fields on this same object.
     */
    public static final BRecordType type = new BRecordType(
        "record {| record {| |} & readonly tools; |}", "$anonType$_7",
        McpModule.module, 2048L, true, 6
    );

    /**
     * Passed to TypeInitializer.loadTypeAnnotations. Setting initialized here is what ends the
     * build.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call while this thread is initializing gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock, so two threads racing past the unlocked check build the
            // fields only once.
            if (!initialized) {
                initializing = true;
                BRecordType t = type;
                LinkedHashMap map = new LinkedHashMap<>();
                // Resolving the field type here calls EmptyReadonlyRecord8.get(), which takes the
                // same global lock again on this thread.
                addFields(map);
                t.setFields(map);
                // A null rest field type matches the closed {| |} record named above, so no fields
                // beyond tools are allowed.
                t.restFieldType = null;
                // Initialized turns true only inside loadAnnotations, so until it runs, a call
                // from another thread still waits on the lock.
                TypeInitializer.loadTypeAnnotations(ToolsRecord7::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * The field type is resolved through EmptyReadonlyRecord8.get() on every call. get() calls
     * this once per build that reaches this point.
     */
    private static void addFields(LinkedHashMap map) {
        map.put("tools",
            new BField(EmptyReadonlyRecord8.get(), "tools", 256L));
    }

}
