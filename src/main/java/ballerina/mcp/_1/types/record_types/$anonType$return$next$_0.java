/*
 * Builds the record type holding a single required value field of the module's JsonRpcMessage
 * type, with no rest fields. get() completes the class-load-time type once under the runtime's
 * global type-initialization lock. It installs the field map, leaves the rest type null and
 * registers loadAnnotations, the only code that marks the type initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcMessage;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code return$next$_0}.
 */
public class $anonType$return$next$_0 {
        
    /**
     * Volatile so the unlocked check in get() sees the write made by loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * True during a build; paired with the lock-holder check to let the building thread return
     * early.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$return$next$_0 () {}

    /**
     * Registered with TypeInitializer at the end of get(); it processes annotations for type, then
     * sets the completion flags.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| ballerina/mcp:1.3.0:JsonRpcMessage value; |}",
            "$anonType$return$next$_0",
            McpModule.module, 2049L, true, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A nested call on the thread doing the build, for example through JsonRpcMessage
        // referring back here, gets the unfinished type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock since another thread may have finished the build first.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // Null rest type mirrors the description string, which lists only value.
            recordType.restFieldType = null;

            TypeInitializer.loadTypeAnnotations($anonType$return$next$_0::loadAnnotations);

        } finally {
            // Released in finally so an exception while resolving JsonRpcMessage does not hold up
            // other type builds.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // JsonRpcMessage.get() may initialize that type while this thread holds the global lock.
        fields.put("value", new BField(JsonRpcMessage.get(), "value", 274877907201L));
    }
}
