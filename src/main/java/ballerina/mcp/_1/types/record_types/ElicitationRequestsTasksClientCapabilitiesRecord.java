/*
 * Lazily builds the runtime form of an open record with one optional map<anydata> field, create,
 * plus anydata rest fields. The first get() fills the field map and rest type while holding the
 * runtime's global type-initializing lock, then passes loadAnnotations to the type initializer.
 * loadAnnotations processes the annotations and sets the ready flag, so every later get() returns
 * the type without locking.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ElicitationRequestsTasksClientCapabilitiesRecord {

    private ElicitationRequestsTasksClientCapabilitiesRecord() {}

    /**
     * Only loadAnnotations sets this; readers see it without the lock because it is volatile.
     */
    private static volatile boolean initialized;
    /**
     * Guards against recursive building when code on the same thread asks for this type mid-build.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| map<anydata> create?; anydata...; |}", "$anonType$elicitation$requests$tasks$ClientCapabilities$_0",
        McpModule.module, 2049L, false, 6
    );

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
            // Re-checked after acquiring the lock, since a thread that got the lock first may
            // already have completed the type.
            if (!initialized) {
                initializing = true;
                BRecordType t = type;
                LinkedHashMap map = new LinkedHashMap<>();
                addFields(map);
                t.setFields(map);
                // Anydata as the rest type keeps the record open beyond its single named field.
                t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(ElicitationRequestsTasksClientCapabilitiesRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap map) {
        // The field is declared optional in the descriptor, and it uses the same flag value as the
        // optional fields in the other capability records.
        map.put("create",
            new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "create", 274877911041L));
    }

}
