/*
 * Builds the runtime type for a closed anonymous record with one boolean field, enabled. get()
 * fills the field map through addFields once, under the shared type-initializing lock, sets no
 * rest type and registers loadAnnotations with TypeInitializer. Only loadAnnotations sets loaded,
 * which lets later get() calls return without locking.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class EnabledFlagRecord {
    
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    /**
     * Fields are assigned in get(), so code that reads recordType directly instead of through
     * get() can see it before addFields has run.
     */
    public static final BRecordType recordType = new BRecordType("record {| boolean enabled; |}", "$anonType$_17", 
            McpModule.module, 2048, true, 6);

    private EnabledFlagRecord() {
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType; // This occurs for recursive types
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock so a thread that waited while another finished the build
            // does not build it again.
            if (!loaded) {
                loading = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(EnabledFlagRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * Adds one entry keyed by the field name; the flag value is passed to BField unchanged.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("enabled", new BField(PredefinedTypes.TYPE_BOOLEAN, "enabled", 256L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        // Set before loading is cleared, so no caller sees both flags false once the build has
        // finished.
        loaded = true;
        loading = false;
    }
}
