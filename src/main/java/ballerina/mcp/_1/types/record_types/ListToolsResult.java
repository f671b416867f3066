/*
 * Builds, once and on first use, the runtime record type for a tools-list result. It has a tools
 * array, a nextCursor of the Cursor type and a _meta record, plus anydata rest fields. get() fills
 * the preallocated recordType under the global type-initializing lock and sets its read-only
 * intersection form. It then passes loadAnnotations to the type initializer to mark it loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.ToolItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.Cursor;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ListToolsResult {
    private static volatile boolean loaded;
    private static volatile boolean loading;
    public static final BRecordType recordType = new BRecordType("ListToolsResult", "ListToolsResult",
            McpModule.module, 1L, false, 6);

    private ListToolsResult() {
    }

    /**
     * Called back through TypeInitializer.loadTypeAnnotations; until then loaded stays false.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock so a thread that waited does not repeat a finished
            // build.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                // Beyond the three declared fields, values may carry extra anydata fields.
                recordType1.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module;
                Type[] types = new Type[2];
                // Unlike the sibling types, the first member here is this class's own get(). Since
                // loading is true and the lock is held, that call takes the re-entrant early
                // return and yields the partly built recordType instead of recursing.
                types[0] = get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                recordType1.setImmutableType(new BIntersectionType("", module, types, (_ballerina_0047mcp_00581_0058ListToolsResult___readonly_.get()), 6, true));
                TypeInitializer.loadTypeAnnotations(ListToolsResult::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // tools carries a different flag value from nextCursor and _meta.
        fieldMap.put("tools", new BField(ToolItemArray.type, "tools", 274877907201L));
        fieldMap.put("nextCursor", new BField(Cursor.get(), "nextCursor", 274877911041L));
        // MetaResultRecord.get() runs with the global lock held; if it reaches back here, the
        // re-entrant branch returns the partly built type.
        fieldMap.put("_meta", new BField(MetaResultRecord.get(), "_meta", 274877911041L));
    }
}
