/*
 * Describes a Ballerina anonymous readonly record type with no fields and no rest field as a
 * runtime BRecordType. get() attaches an empty field map and a null rest type once, under the
 * shared type-initializing lock, then passes loadAnnotations to TypeInitializer, and
 * loadAnnotations marks the type loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class EmptyReadonlyRecord10 {
    
    /**
     * Set only by loadAnnotations; until then every get() call takes the lock path below.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    public static final BRecordType recordType = new BRecordType("record {| |} & readonly", "$anonType$_10", 
            McpModule.module, 2080, true, 6);

    private EmptyReadonlyRecord10() {
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }
        // Only the thread doing the build holds the lock here, so a nested call during the build
        // gets the partly built object while other threads wait on the lock.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType; // This occurs for recursive types
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock because another thread may have finished the build while
            // this one waited.
            if (!loaded) {
                loading = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(EmptyReadonlyRecord10::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }
}
