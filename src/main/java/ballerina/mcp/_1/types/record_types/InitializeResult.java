/*
 * Lazily builds the mutable InitializeResult record type and ties it to InitializeResultReadonly.
 * addFields gets field types from ServerCapabilities, Implementation and MetaResultRecord through
 * their get() methods. The first get() here can therefore cascade into building those types under
 * the one global lock. Once the fields are set, the record takes anydata rest values and an
 * immutable type of itself intersected with readonly. The initialized flag changes only when
 * TypeInitializer runs loadAnnotations.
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
 * Holds the runtime record type for InitializeResult, the server's reply to initialize: protocol
 * version, capabilities and server info, with optional instructions and _meta.
 */
public class InitializeResult {

    private static volatile boolean initialized = false;

    /**
     * Marks the window while this thread builds the type, so nested lookups get the partial record
     * instead of re-entering the build.
     */
    private static volatile boolean initializing = false;

    /**
     * The false argument goes with the anydata rest type set in get(). McpToolConfig passes true
     * and leaves its rest type null.
     */
    public static final BRecordType recordType = new BRecordType("InitializeResult",
        "InitializeResult", McpModule.module, 1L, false, 6);

    /**
     * Fields are stored in insertion order: protocolVersion, capabilities, serverInfo,
     * instructions, _meta. If a referenced type refers back to InitializeResult, its get() returns
     * this half-built record instead of recursing.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("protocolVersion", new BField(PredefinedTypes.TYPE_STRING, "protocolVersion", 274877907201L));
        fields.put("capabilities", new BField(ballerina.mcp._1.constants.type_ref_types.ServerCapabilities.get(), "capabilities", 274877907201L));
        fields.put("serverInfo", new BField(ballerina.mcp._1.constants.type_ref_types.Implementation.get(), "serverInfo", 274877907201L));
        fields.put("instructions", new BField(PredefinedTypes.TYPE_STRING, "instructions", 274877911041L));
        fields.put("_meta", new BField(MetaResultRecord.get(), "_meta", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private InitializeResult() {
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
            // This is the second check, after locking. A thread that waited here returns the type
            // another thread built, and the finally block still releases the lock.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Entries beyond the five named fields may hold any anydata value.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // The nested get() hits the initializing branch and returns this record.
            // InitializeResultReadonly.get() then builds the read-only form, taking the reentrant
            // lock again on this thread.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {get(), PredefinedTypes.TYPE_READONLY},
                InitializeResultReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(InitializeResult::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
