/*
 * Lazily fills in a closed record type with no fields; get() sets an empty field map and no rest
 * type under the global type-initializing lock, then hands loadAnnotations to the type initializer
 * to finish it.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Holds the closed, read-only record type with no fields, used as the type of the "tools" field in
 * ToolsRecord7.
 */
public class EmptyReadonlyRecord8 {

    private EmptyReadonlyRecord8() {}

    /**
     * Becomes true only inside loadAnnotations, once the annotations have been processed.
     */
    private static volatile boolean initialized;
    /**
     * Allows a same-thread nested get() to return early while building is under way.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| |} & readonly", "$anonType$_8",
        McpModule.module, 2080L, true, 6
    );

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Can run nested inside another record's get() on a thread that already holds the global lock,
     * as when the tools field type is resolved.
     */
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
            if (!initialized) {
                initializing = true;
                BRecordType t = type;

                // An empty field map plus the null rest type below means the only value of this
                // type is the empty record.
                t.setFields(new LinkedHashMap<>());
                // Null rest type makes the record closed: no field of any name is allowed.
                t.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(EmptyReadonlyRecord8::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

}
