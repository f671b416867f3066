/*
 * Builds the runtime type for a closed anonymous record with one field, value, typed as the http
 * module's SseEvent. get() resolves that field type once, under the shared type-initializing lock,
 * attaches the field map with no rest type and registers loadAnnotations. loaded turns true only
 * when that callback runs.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.SseEvent;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class SseEventValueRecord {
    
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType recordType = new BRecordType("record {| ballerina/http:2.16.6:SseEvent value; |}", "$anonType$_15", 
            McpModule.module, 2049, true, 6);

    private SseEventValueRecord() {
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }
        // A nested build that refers back here on the same thread gets the object without its
        // field map instead of locking again.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType; // This occurs for recursive types
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after locking because another thread may have completed the build while
            // this one waited.
            if (!loaded) {
                loading = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(SseEventValueRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        // Reached on every path that does not throw, including when another thread finished the
        // build while this one waited.
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // SseEvent.get() may start that type's build, nested under the same lock.
        fields.put("value", new BField(SseEvent.get(), "value", 274877907201L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        // Set only after annotations are processed, so the unlocked fast path in get() never
        // returns a type whose annotations are still pending.
        loaded = true;
        loading = false;
    }
}
