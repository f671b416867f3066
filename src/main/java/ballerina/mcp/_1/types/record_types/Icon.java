/*
 * Builds, on first demand, the icon record type: string mimeType and data, an int size, and
 * anydata rest fields. get() fills the shared recordType once under the global type-initialization
 * lock and attaches a readonly intersection backed by IconReadonly. It then asks TypeInitializer
 * to run loadAnnotations. Only that call sets initialized, which lets later callers skip the lock.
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

public class Icon {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("Icon",
        "Icon", McpModule.module, 1L, false, 6);

    private static void addFields(LinkedHashMap fields) {
        // mimeType and data share one flag constant, and size is given a different one.
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877907201L));
        fields.put("data", new BField(PredefinedTypes.TYPE_STRING, "data", 274877907201L));
        fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877911041L));
    }

    public static void loadAnnotations() {
        // Annotations are processed against the finished recordType before the flags flip, so a
        // reader that sees initialized true also sees them applied.
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private Icon() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The early return only covers the thread holding the lock. For that thread, a cycle
        // through the type reference or IconReadonly gets the partial record.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock, so two threads that both saw initialized false still
            // build the record only once, provided loadAnnotations has run before the second
            // acquires the lock.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.Icon.get(),
                PredefinedTypes.TYPE_READONLY},
                IconReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(Icon::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
