/*
 * Builds the record type for the tasks entry under client request capabilities: optional sampling
 * and elicitation sub-records plus anydata rest fields. get() completes the class-load-time type
 * object once, under the global type-initialization lock. It fills the fields and rest type, then
 * hands loadAnnotations to TypeInitializer. No readonly immutable form is set here.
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
 * Prepares Ballerina record type for {@code requests$tasks$ClientCapabilities$_0}.
 */
public class $anonType$requests$tasks$ClientCapabilities$_0 {
        
    /**
     * Volatile fast-path flag; only loadAnnotations sets it.
     */
    private static volatile boolean initialized = false;

    /**
     * Guards against re-entry: while true, a get() from the lock-owning thread returns the
     * unfinished type.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$requests$tasks$ClientCapabilities$_0 () {}

    /**
     * Run through TypeInitializer after fields are installed; it processes annotations for type
     * and then publishes completion through the flags.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| record {| map<anydata> createMessage?; anydata...; |} sampling?; record {| map<anydata> create?; anydata...; |} elicitation?; anydata...; |}",
            "$anonType$requests$tasks$ClientCapabilities$_0",
            McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Same-thread re-entry, for instance through a field type whose initialization leads back
        // here, gets the unfinished type rather than a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked after lock() because another thread may have finished first.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            // addFields resolves the nested sub-record types before setFields installs the map on
            // type.
            addFields(fields);
            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            TypeInitializer.loadTypeAnnotations($anonType$requests$tasks$ClientCapabilities$_0::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Both fields reference sub-record types from their own classes; each get() may initialize
        // that type under the global lock this thread already holds.
        fields.put("sampling", new BField(SamplingRequestsTasksClientCapabilitiesType.get(), "sampling", 274877911041L));
        fields.put("elicitation", new BField(ElicitationRequestsTasksClientCapabilitiesRecord.get(), "elicitation", 274877911041L));
    }
}
