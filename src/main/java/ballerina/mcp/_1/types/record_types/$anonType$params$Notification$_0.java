/*
 * Builds the record type for notification params. Its only declared field is an optional _meta
 * record with anydata rest fields, and it has anydata rest fields of its own. get() fills the
 * static type once under the global type-initialization lock, links a readonly intersection as its
 * immutable form and registers loadAnnotations, which alone marks the type done. The readonly step
 * calls get() on this same class, so the same-thread early return in get() is what keeps that call
 * from rebuilding.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code params$Notification$_0}.
 */
public class $anonType$params$Notification$_0 {
        
    /**
     * Volatile so the lock-free first check in get() sees the value loadAnnotations writes from
     * another thread.
     */
    private static volatile boolean initialized = false;

    /**
     * Set before fields and the immutable type are built, and cleared by loadAnnotations.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$params$Notification$_0 () {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| record {| anydata...; |} _meta?; anydata...; |}",
            "$anonType$params$Notification$_0",
            McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Lets the nested get() inside the readonly block return the type that is still being
        // filled, since this thread already holds the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed initialization while this one waited on the lock.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            {
                Module module = McpModule.module;
                // The intersection pairs this record with readonly; the value returned by the
                // nested get() is the same static instance being built here.
                Type[] types = new Type[]{
$anonType$params$Notification$_0.get(), 
                        PredefinedTypes.TYPE_READONLY
                };
                // Links the intersection, backed by the readonly counterpart from a separate
                // class, as this record's immutable form.
                recordType.setImmutableType(new BIntersectionType("", module, types, _ballerina_0047mcp_00581_0058$anonType$params$Notification$_0___readonly_.get(), 6, true));
            }

            TypeInitializer.loadTypeAnnotations($anonType$params$Notification$_0::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The _meta field type comes from MetaParamsNotificationRecord.get(), which may trigger
        // that type's own initialization under the same lock.
        fields.put("_meta", new BField(MetaParamsNotificationRecord.get(), "_meta", 274877911041L));
    }
}
