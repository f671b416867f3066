/*
 * Builds, once and lazily, the runtime form of an open record with two optional map<anydata>
 * fields, form and url, that also accepts extra anydata fields. get() fills in the fields and rest
 * type under the runtime's global type-initializing lock. It then passes loadAnnotations to the
 * type initializer, and loadAnnotations marks the type as finished so later calls skip the lock.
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

public class ElicitationClientCapabilitiesRecord {

    private ElicitationClientCapabilitiesRecord() {}

    /**
     * Becomes true only when loadAnnotations runs, which happens after the fields are set.
     */
    private static volatile boolean initialized;
    /**
     * Lets a nested get() on the building thread return the partly built type rather than build it
     * twice.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| map<anydata> form?; map<anydata> url?; anydata...; |}", "$anonType$elicitation$ClientCapabilities$_0",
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
            // Another thread may have built the type while this one waited for the lock, so the
            // flag is read again here.
            if (!initialized) {
                initializing = true;
                BRecordType t = type;
                // A LinkedHashMap keeps insertion order, so the fields are listed as form, then
                // url.
                LinkedHashMap map = new LinkedHashMap<>();
                addFields(map);
                t.setFields(map);
                // Matches the anydata... part of the descriptor; named fields other than form and
                // url are still accepted.
                t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(ElicitationClientCapabilitiesRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Both entries use the same flag value, matching the optional ? mark both fields carry in the
     * descriptor.
     */
    private static void addFields(LinkedHashMap map) {
        map.put("form",
            new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "form", 274877911041L));
        map.put("url",
            new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "url", 274877911041L));
    }

}
