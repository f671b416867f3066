/*
 * Builds the record type that wraps one value of the HTTP module's SseEvent type in a single
 * required field named value, with no rest fields. get() fills the class-load-time type once under
 * the runtime's global type-initialization lock. It then registers loadAnnotations, which marks
 * the type done. The rest field type is set to null, matching a description string with no rest
 * descriptor.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.SseEvent;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code return$getNextSseEvent$_0}.
 */
public class $anonType$return$getNextSseEvent$_0 {
        
    /**
     * Volatile fast-path flag, written only by loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks a build in progress for the same-thread short-circuit in get().
     */
    private static volatile boolean initializing = false;
    
    private $anonType$return$getNextSseEvent$_0 () {}

    /**
     * Passed to TypeInitializer; it processes annotations for type, then publishes completion
     * through the volatile flags.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| ballerina/http:2.16.6:SseEvent value; |}",
            "$anonType$return$getNextSseEvent$_0",
            McpModule.module, 2049L, true, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Same-thread re-entry during a build returns the unfinished type rather than building
        // twice.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed the build while this one waited.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // Null here corresponds to the description string having no rest part after value.
            recordType.restFieldType = null;

            TypeInitializer.loadTypeAnnotations($anonType$return$getNextSseEvent$_0::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // SseEvent.get() resolves the HTTP module's type, which may initialize it under the same
        // global lock.
        fields.put("value", new BField(SseEvent.get(), "value", 274877907201L));
    }
}
