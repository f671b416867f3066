/*
 * Builds, on first demand, the client-capabilities record type with anydata rest fields. It has an
 * experimental field holding a map of anydata, plus roots, sampling, elicitation and tasks fields,
 * each typed by another lazily built type. get() fills the shared recordType once under the global
 * lock and hands loadAnnotations to TypeInitializer, which marks it initialized. No readonly
 * intersection type is attached.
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

public class ClientCapabilities {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("ClientCapabilities",
        "ClientCapabilities", McpModule.module, 1L, false, 6);

    private static void addFields(LinkedHashMap fields) {
        fields.put("experimental", new BField(
            new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "experimental", 274877911041L));

        // The roots field type comes from $anonType$roots$ClientCapabilities$_0, resolved lazily
        // like the others.
        fields.put("roots", new BField(
            $anonType$roots$ClientCapabilities$_0.get(), "roots", 274877911041L));
        // Each of these get() calls runs while initializing is set and the lock is held. Any of
        // them that leads back to ClientCapabilities.get() therefore receives the unfinished
        // record.
        fields.put("sampling", new BField(
            SamplingClientCapabilitiesType.get(), "sampling", 274877911041L));

        fields.put("elicitation", new BField(
            ElicitationClientCapabilitiesRecord.get(), "elicitation", 274877911041L));
        fields.put("tasks", new BField(
            TasksClientCapabilitiesType.get(), "tasks", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private ClientCapabilities() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Any other thread skips this check, because it does not hold the lock, and blocks below
        // until the builder unlocks.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Fields and the rest type are both set before annotations are queued, so the record
            // is complete when loadAnnotations marks it initialized.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            TypeInitializer.loadTypeAnnotations(ClientCapabilities::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
