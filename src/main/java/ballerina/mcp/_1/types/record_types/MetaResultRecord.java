/*
 * Builds, on first request, the runtime form of an open record with no named fields and anydata
 * rest fields, together with its read-only intersection. get() builds it under the runtime's
 * global type-initializing lock and then passes loadAnnotations to the type initializer.
 * loadAnnotations records that the type is complete, so later get() calls skip the lock entirely.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class MetaResultRecord {

    private MetaResultRecord() {}

    /**
     * Written only by loadAnnotations; volatile so a thread that reads true also sees the finished
     * type.
     */
    private static volatile boolean initialized;
    /**
     * Marks that the building thread is inside get(), so its own nested calls return early.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| anydata...; |}", "$anonType$_meta$Result$_0",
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
            // Another thread may have built the type while this one was blocked, so the flag is
            // read again.
            if (!initialized) {
                // Must be true before the nested get() below, or that call would start building
                // again.
                initializing = true;
                BRecordType t = type;

                t.setFields(new LinkedHashMap<>());
                // Every key of this record is a rest field, typed anydata.
                t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module; Type[] types = new Type[(int) 2L];
                // The re-entrant path hands back this same unfinished type as the first
                // intersection member.
                types[(int) 0L] = get();
                types[(int) 1L] = PredefinedTypes.TYPE_READONLY;
                t.setImmutableType(new BIntersectionType("", module, types, MetaResultRecordReadonly.get(), 6, true));

                TypeInitializer.loadTypeAnnotations(MetaResultRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

}
