/*
 * Lazily builds the mutable Notification record type and links it to NotificationReadonly as its
 * immutable form. get() fills a method string and a params field whose type comes from the
 * anonymous params record's get(). It allows anydata rest entries and sets the immutable type
 * before handing loadAnnotations to TypeInitializer. All of this runs under the global
 * type-initializing lock, and the initialized flag changes only inside loadAnnotations.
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
 * Holds the runtime record type for Notification: a required method name and the same
 * optional params record that JsonRpcNotification uses.
 */
public class Notification {

    /**
     * Volatile because the first check in get() reads it without holding the lock.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * The false argument goes with the anydata rest type set in get(). McpToolConfig passes true
     * and leaves its rest type null.
     */
    public static final BRecordType recordType = new BRecordType("Notification",
        "Notification", McpModule.module, 1L, false, 6);

    /**
     * Fields go in insertion order, method then params. The params record's get() may build that
     * record first, and a reference from it back to Notification gets this partial record.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("method", new BField(PredefinedTypes.TYPE_STRING, "method", 274877907201L));
        fields.put("params", new BField($anonType$params$Notification$_0.get(), "params", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private Notification() {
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
            // Another thread finished while this one waited. The finally block still unlocks on
            // this early return.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Entries beyond method and params may hold any anydata value.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // The inner get() returns this record at once, because initializing is set and this
            // thread holds the lock. NotificationReadonly.get() then takes the reentrant lock
            // again on the same thread.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {get(), PredefinedTypes.TYPE_READONLY},
                NotificationReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(Notification::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
