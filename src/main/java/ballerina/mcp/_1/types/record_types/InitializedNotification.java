/*
 * Lazily builds the runtime record type for InitializedNotification. Its method field is
 * restricted to the single value InitializedNotificationMethod.value and given a default, while
 * params reuses the anonymous notification params record type. No rest field type is set. get
 * assembles the fields and defaults once under the runtime's global type lock, and the type counts
 * as ready only after loadAnnotations has run through TypeInitializer.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.InitializedNotificationMethod;
import ballerina.mcp.v1.identifiers.global_vars.InitializedNotificationFunction;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class InitializedNotification {

    private InitializedNotification() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("InitializedNotification", "InitializedNotification", McpModule.module, 1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        // Holding the lock keeps other threads out until this build, including the nested params
        // type lookup, is done. The finally block releases it on every path, including the early
        // return below and any exception.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }

            // initializing stays true until loadAnnotations clears it, which keeps the re-entrant
            // shortcut open for the whole build and annotation step.
            initializing = true;
{
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordTypeRef.setDefaultValues(defaultValues);
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(InitializedNotification::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(LinkedHashMap fields) {
        Set fp_type = new LinkedHashSet<>();
        fp_type.add(InitializedNotificationMethod.value);
        fields.put("method", new BField(new BFiniteType("$anonType$NOTIFICATION_INITIALIZED$_0", "NOTIFICATION_INITIALIZED", fp_type, 6) , "method", 274877906945L));
        fields.put("params", new BField($anonType$params$Notification$_0.get() , "params", 274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // The default for method is the value held in
        // InitializedNotificationFunction.initializedNotificationFunction, keyed by the name of
        // the field it supplies.
        defaultValues.put("method" , InitializedNotificationFunction.initializedNotificationFunction);
    }
}
