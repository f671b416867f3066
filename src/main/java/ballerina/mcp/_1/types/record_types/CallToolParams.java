/*
 * Builds, on first demand, the record type for tool-call parameters: a string name plus arguments,
 * task and _meta fields, whose types come from other lazily built types, and anydata rest fields.
 * addFields runs while this class holds the global lock and has initializing set. Because of that,
 * a nested type that refers back here receives the unfinished recordType rather than recursing.
 * After the fields and rest type are set, get() adds a readonly intersection backed by
 * CallToolParamsReadonly. It then queues loadAnnotations, which sets initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class CallToolParams {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("CallToolParams",
        "CallToolParams", McpModule.module, 1L, false, 6);

    /**
     * The LinkedHashMap keeps insertion order, so the fields are laid out as name, arguments,
     * task, _meta.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        // These nested get() calls run here, inside the lock, not when the class loads, which is
        // why the re-entry check in get() is needed.
        fields.put("arguments", new BField(
            ArgumentsCallToolParamsRecord.get(), "arguments", 274877911041L));

        fields.put("task", new BField(
            TaskCallToolParamsType.get(), "task", 274877911041L));
        fields.put("_meta", new BField(
            ballerina.mcp._1.constants.type_ref_types.Meta.get(), "_meta", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private CallToolParams() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Re-entry on the thread that is building the type returns the partly built record. Any
        // other thread instead falls through and waits on the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock finds initialized true here if the builder finished
            // meanwhile, and returns without rebuilding.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // Both the type reference and CallToolParamsReadonly are resolved while initializing
            // is true, so a path from them back to this get() stops at the early return.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.CallToolParams.get(),
                PredefinedTypes.TYPE_READONLY},
                CallToolParamsReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(CallToolParams::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
