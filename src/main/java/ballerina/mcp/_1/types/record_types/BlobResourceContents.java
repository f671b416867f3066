/*
 * Lazily builds the mutable BlobResourceContents record type and links it to its read-only
 * counterpart. get() fills four named fields in a fixed order and opens the record to anydata rest
 * values. It then sets the immutable type to this record intersected with readonly, whose
 * effective type comes from BlobResourceContentsReadonly.get(). Building runs under the global
 * type-initializing lock. The initialized flag is set only when TypeInitializer runs
 * loadAnnotations.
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

/**
 * Holds the runtime record type for BlobResourceContents, the resource contents fields plus
 * the required base64 blob.
 */
public class BlobResourceContents {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * The false argument goes with the anydata rest type set in get(). McpToolConfig passes true
     * and leaves its rest type null.
     */
    public static final BRecordType recordType = new BRecordType("BlobResourceContents",
        "BlobResourceContents", McpModule.module, 1L, false, 6);

    /**
     * The LinkedHashMap keeps insertion order, and that order is the record's field order. The
     * _meta type comes from Meta.get(), which may build that type first, under the lock this
     * thread already holds.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("uri", new BField(PredefinedTypes.TYPE_STRING, "uri", 274877907201L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911041L));
        fields.put("_meta", new BField(ballerina.mcp._1.constants.type_ref_types.Meta.get(), "_meta", 274877911041L));
        fields.put("blob", new BField(PredefinedTypes.TYPE_STRING, "blob", 274877907201L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private BlobResourceContents() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // The building thread gets the half-built record back when a nested type refers to it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread finished the type while this one waited. Returning here still
            // releases the lock in the finally block.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Entries beyond the four named fields may hold any anydata value.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // The inner get() returns at once: initializing is true and this thread holds the
            // lock, so it yields this half-built record instead of recursing.
            // BlobResourceContentsReadonly.get() then locks again on the same thread, which relies
            // on the lock being reentrant.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {get(), PredefinedTypes.TYPE_READONLY},
                BlobResourceContentsReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(BlobResourceContents::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
