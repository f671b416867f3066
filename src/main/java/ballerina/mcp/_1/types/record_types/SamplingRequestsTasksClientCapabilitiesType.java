/*
 * Describes the runtime type of the anonymous record under sampling in the tasks requests part of
 * client capabilities: one optional map<anydata> field, createMessage, and an anydata rest field.
 * The BRecordType is created at class load, completed on the first get() under the global
 * type-initialization lock, and treated as ready once loadAnnotations has run and set initialized.
 * The same instance is returned in every case, including the partly built one a re-entrant call on
 * the building thread receives. No immutable type is set here.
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

public class SamplingRequestsTasksClientCapabilitiesType {
    private SamplingRequestsTasksClientCapabilitiesType() {}

    /**
     * Runs through TypeInitializer.loadTypeAnnotations; this is the only place initialized becomes
     * true.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Its structure matches the sampling member inside the tasks client capabilities type string.
     */
    public static final BRecordType type = new BRecordType("record {| map<anydata> createMessage?; anydata...; |}", "$anonType$sampling$requests$tasks$ClientCapabilities$_0", McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            // Only the lock-owning thread may take the partly built type; a thread that merely
            // sees initializing still blocks on lock().
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed the build while this one was waiting for the lock.
            if (initialized) {
                return type;
            }
            initializing = true;
            // The local shadows the static field but points to the same object, so the changes
            // below apply to the shared instance.
            BRecordType type = ballerina.mcp._1.types.record_types.SamplingRequestsTasksClientCapabilitiesType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.SamplingRequestsTasksClientCapabilitiesType.addFields(fields);
            type.setFields(fields);
            // Open record: keys other than createMessage are allowed as long as their values are
            // anydata.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.SamplingRequestsTasksClientCapabilitiesType::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        // Single declared field; the rest type covers every other key.
        fields.put("createMessage", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "createMessage", 274877911041L));
    }
}
