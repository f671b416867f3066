/*
 * Builds the record type for the roots entry of client capabilities: an optional boolean
 * listChanged plus anydata rest fields. get() completes the class-load-time type once under the
 * runtime's global type-initialization lock, setting the fields and the anydata rest type. It then
 * registers loadAnnotations, which alone marks the type initialized. No readonly immutable form is
 * attached in this class.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code roots$ClientCapabilities$_0}.
 */
public class $anonType$roots$ClientCapabilities$_0 {
        
    /**
     * Read on the unlocked fast path, hence volatile; only loadAnnotations sets it.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks an in-progress build so the building thread's nested get() returns at once.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$roots$ClientCapabilities$_0 () {}

    /**
     * Handed to TypeInitializer; after annotations are processed for type, it sets initialized and
     * clears initializing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| boolean listChanged?; anydata...; |}",
            "$anonType$roots$ClientCapabilities$_0",
            McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // The thread that owns the lock and is mid-build gets the partial type back instead of
        // starting over.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed initialization while this one waited on lock().
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // Matches the anydata... rest descriptor, so keys other than listChanged are allowed.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            TypeInitializer.loadTypeAnnotations($anonType$roots$ClientCapabilities$_0::loadAnnotations);

        } finally {
            // Unlocking in finally keeps the global lock from staying held if the build throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The only declared field, optional as the ? in the description string shows.
        fields.put("listChanged", new BField(PredefinedTypes.TYPE_BOOLEAN, "listChanged", 274877911041L));
    }
}
