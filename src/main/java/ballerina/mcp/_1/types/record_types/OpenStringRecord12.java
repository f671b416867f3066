/*
 * Differs from a closed record only in its rest type: get() attaches an empty field map, sets the
 * rest type from OptionalStringType, and registers loadAnnotations with TypeInitializer.
 * loadAnnotations applies the annotation data and then sets loaded, after which get() returns
 * without locking.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.OptionalStringType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Holds an anonymous record with no declared fields and a rest type from OptionalStringType, built once
 * under the global type lock.
 */
public class OpenStringRecord12 {
    
    /**
     * Becomes true only in loadAnnotations; a build that throws leaves it false, so the next get()
     * starts over.
     */
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    /**
     * Accessed directly, this object may not yet have its rest type; get() is the path that
     * guarantees it.
     */
    public static final BRecordType recordType = new BRecordType("record {| string?...; |}", "$anonType$_12", 
            McpModule.module, 2048, false, 6);

    private OpenStringRecord12() {
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }
        // Lets a same-thread nested request finish without waiting on a lock it already holds.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType; // This occurs for recursive types
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock so that only one thread runs the build.
            if (!loaded) {
                loading = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                
                recordTypeRef.setFields(fields);
                // The rest type is resolved by OptionalStringType's own get(), nested under the
                // same lock.
                recordTypeRef.restFieldType = OptionalStringType.get();
                TypeInitializer.loadTypeAnnotations(OpenStringRecord12::loadAnnotations);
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
