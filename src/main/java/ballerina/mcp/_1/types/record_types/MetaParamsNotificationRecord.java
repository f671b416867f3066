/*
 * Lazily builds the runtime form of an open record with no named fields and anydata rest fields,
 * plus its intersection with readonly. The first get() builds it while holding the runtime's
 * global type-initializing lock, then passes loadAnnotations to the type initializer.
 * loadAnnotations sets the flags that mark the type as complete, so later calls return it
 * directly.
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

public class MetaParamsNotificationRecord {

    private MetaParamsNotificationRecord() {}

    /**
     * Stays false until loadAnnotations runs; until then, callers go through the lock.
     */
    private static volatile boolean initialized;
    /**
     * Allows the nested get() that builds the intersection to return this type while it is still
     * being built.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| anydata...; |}", "$anonType$_meta$params$Notification$_0",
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
            // Checked again after the lock is held, since another thread may have completed the
            // type in the meantime.
            if (!initialized) {
                // Has to come before the nested get() below; without it, that call would begin a
                // second build.
                initializing = true;
                BRecordType t = type;

                t.setFields(new LinkedHashMap<>());
                // With no named fields, this anydata rest type is what lets the record take any
                // key.
                t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module; Type[] types = new Type[(int) 2L];
                // Resolves to this very type through the re-entrant path, unfinished as it is.
                types[(int) 0L] = get();
                types[(int) 1L] = PredefinedTypes.TYPE_READONLY;
                t.setImmutableType(new BIntersectionType("", module, types, MetaParamsNotificationRecordReadonly.get(), 6, true));

                TypeInitializer.loadTypeAnnotations(MetaParamsNotificationRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

}
