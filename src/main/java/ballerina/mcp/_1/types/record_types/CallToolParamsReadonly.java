/*
 * Lazily builds the one shared runtime record type for the readonly form of CallToolParams, with
 * fields name, arguments, task and _meta, and readonly anydata as the rest type. get() fills in
 * the fields under TypeInitializer's global lock and then hands loadAnnotations to
 * TypeInitializer. Only that callback marks the type initialized. Field types come from other
 * types' get() calls, which may lead back into this class on the same thread.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.Meta;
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

public class CallToolParamsReadonly {

    private CallToolParamsReadonly() {}

    /**
     * initialized is set only by loadAnnotations. initializing stays true from the start of the
     * build until then, and lets a nested call on the building thread return early.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);

        initialized = true;
        initializing = false;
    }

    public final static BRecordType recordType = new BRecordType("(ballerina/mcp:1:CallToolParams & readonly)", "(ballerina/mcp:1:CallToolParams & readonly)", McpModule.module, 33, false, 6);


    public static BRecordType get() {
        if (initialized) {
        return recordType;
        }
        // A nested get() on the thread that holds the lock, reached for example through a field
        // type's own get(), receives the half-built type instead of rebuilding it, which breaks
        // reference cycles between types.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
        return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
        // Checked again under the lock, because another thread may have finished the build while
        // this one waited.
        if (!initialized) {
            initializing = true;
            LinkedHashMap fieldMap = new LinkedHashMap<>();
            CallToolParamsReadonly.addFields(fieldMap);
            recordType.setFields(fieldMap);
            // Set rest field type
            recordType.restFieldType = new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
            TypeInitializer.loadTypeAnnotations(CallToolParamsReadonly::loadAnnotations);
        }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * The map's insertion order fixes the field order. Only name carries the first flag value; the
     * other three share a second one.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        // Each nested field pairs a declared type with readonly and names the matching readonly
        // type as the effective type, so two get() calls run per field while the lock is held.
        fields.put("arguments", new BField(new BIntersectionType("", McpModule.module, new Type[] {ArgumentsCallToolParamsRecord.get(), PredefinedTypes.TYPE_READONLY}, ArgumentsCallToolParamsRecordReadonly.get(), 6, true), "arguments", 274877911073L));
        fields.put("task", new BField(new BIntersectionType("", McpModule.module, new Type[] {TaskCallToolParamsType.get(), PredefinedTypes.TYPE_READONLY}, TaskCallToolParamsReadonlyType.get(), 6, true), "task", 274877911073L));
        fields.put("_meta", new BField(new BIntersectionType("", McpModule.module, new Type[] {Meta.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047mcp_00581_0058Meta___readonly_.get(), 6, true), "_meta", 274877911073L));
    }
}
