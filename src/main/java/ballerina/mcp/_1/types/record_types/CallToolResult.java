/*
 * Builds, on first demand, the tool-call result record type. It holds a content array, a
 * structuredContent map of anydata, an isError boolean and a _meta record, and takes anydata rest
 * fields. get() builds the type once under the global type-initialization lock, adds a readonly
 * intersection backed by CallToolResultReadonly, and queues loadAnnotations, which marks the type
 * initialized. Unlike its neighbours, the intersection names this record through a recursive call
 * to get() rather than through a type reference.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.ContentArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class CallToolResult {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("CallToolResult",
        "CallToolResult", McpModule.module, 1L, false, 6);

    private static void addFields(LinkedHashMap fields) {
        // ContentArrayType.type is read as a static field, not through a lazy get().
        fields.put("content", new BField(ContentArrayType.type, "content", 274877907201L));
        fields.put("structuredContent", new BField(
            new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "structuredContent", 274877911041L));

        fields.put("isError", new BField(
            PredefinedTypes.TYPE_BOOLEAN, "isError",
            274877911041L));
        fields.put("_meta", new BField(
            MetaResultRecord.get(), "_meta", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private CallToolResult() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // This is the branch the recursive get() in the intersection takes. initialized is false,
        // but initializing is true and this thread holds the lock, so recordType comes straight
        // back with no second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }
            // Must be set before the intersection below calls get(). Without it, that call would
            // skip this early return and recurse into another full build.
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {get(), PredefinedTypes.TYPE_READONLY},
                CallToolResultReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(CallToolResult::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
