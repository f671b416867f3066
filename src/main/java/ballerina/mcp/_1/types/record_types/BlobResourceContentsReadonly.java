/*
 * Lazily builds the read-only form of BlobResourceContents. BlobResourceContents.get() uses it as
 * the effective type of its immutable intersection. The string fields stay string. _meta becomes
 * Meta intersected with readonly, resolved to its own read-only record class, and rest values must
 * be read-only anydata. get() takes the global lock and builds once. loadAnnotations, run through
 * TypeInitializer, is what finally marks the type initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Holds the record type for BlobResourceContents & readonly, with fields filled in lazily by get().
 */
public class BlobResourceContentsReadonly {

    private BlobResourceContentsReadonly() {
    }

    /**
     * Volatile so the lock-free check at the top of get() sees the value written in
     * loadAnnotations.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Exists from class load but holds no fields until get() runs, so fetch it through get() to be
     * sure they are set.
     */
    public static final BRecordType recordType = new BRecordType("(ballerina/mcp:1:BlobResourceContents & readonly)",
        "(ballerina/mcp:1:BlobResourceContents & readonly)", McpModule.module, 33L, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // A nested request from the initializing thread gets the type while it is still being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, since another thread may have completed initialization
            // while this one was waiting.
            if (!initialized) {
                initializing = true;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // Rest entries are limited to read-only anydata, in step with the anydata rest
                // type of the mutable record.
                recordType.restFieldType = new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY},
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(BlobResourceContentsReadonly::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * Uses the same field names and order as BlobResourceContents.addFields, so the two records
     * line up field by field. Only the _meta type and the flag values differ.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("uri", new BField(PredefinedTypes.TYPE_STRING, "uri", 274877907233L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911073L));
        // Meta.get() supplies the mutable member, and the read-only Meta class supplies the
        // effective type. Either call may build its type first, under the lock this thread holds.
        fields.put("_meta", new BField(new BIntersectionType("", McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.Meta.get(), PredefinedTypes.TYPE_READONLY},
                _ballerina_0047mcp_00581_0058Meta___readonly_.get(), 6, true), "_meta", 274877911073L));
        fields.put("blob", new BField(PredefinedTypes.TYPE_STRING, "blob", 274877907233L));
    }
}
