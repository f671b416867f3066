/*
 * Builds, once and on first demand, the runtime form of an open record type with no named fields
 * that takes anydata for any key, along with its read-only intersection type. The type object
 * exists from class load with nothing filled in. get() fills it under the runtime's global
 * type-initializing lock, then passes loadAnnotations to the type initializer. loadAnnotations
 * attaches the annotation data and sets the two flags, after which get() returns at once.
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

public class ArgumentsCallToolParamsRecord {

    private ArgumentsCallToolParamsRecord() {}

    /**
     * Set only in loadAnnotations, after annotations are processed; while false, get() takes the
     * slow path through the lock.
     */
    private static volatile boolean initialized;
    /**
     * True while the building thread is inside get(), so that thread's own nested get() calls
     * return the unfinished type instead of building again.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| anydata...; |}", "$anonType$arguments$CallToolParams$_0",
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
            // Checked again under the lock because another thread may have finished building while
            // this one waited.
            if (!initialized) {
                // Must be set before the nested get() below; otherwise that call would miss the
                // re-entrant return and start building all over again.
                initializing = true;
                BRecordType t = type;

                t.setFields(new LinkedHashMap<>());
                // The anydata rest type gives the open part of the descriptor; with an empty field
                // map, every key is a rest field.
                t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module; Type[] types = new Type[(int) 2L];
                // Returns this same unfinished type through the re-entrant path, so the
                // intersection's first member is this record itself.
                types[(int) 0L] = get();
                types[(int) 1L] = PredefinedTypes.TYPE_READONLY;
                t.setImmutableType(new BIntersectionType("", module, types, ArgumentsCallToolParamsRecordReadonly.get(), 6, true));

                TypeInitializer.loadTypeAnnotations(ArgumentsCallToolParamsRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

}
