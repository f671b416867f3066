/*
 * Lazily builds the shared runtime record type for the readonly form of CallToolResult: a content
 * array, a structuredContent map, an isError boolean and _meta, with readonly anydata allowed for
 * any other field. The first get() fills the fields under TypeInitializer's global lock and
 * registers loadAnnotations, which applies the module annotation data and only then marks the type
 * ready. After that, calls return the same object without locking.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.ContentArrayType;
import ballerina.mcp._1.constants.array_types.ReadonlyContentArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class CallToolResultReadonly {

    private CallToolResultReadonly() {}

    /**
     * Both flags are volatile, so a thread taking the unlocked fast path sees the values written
     * by the thread that finished the build.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Runs as the callback given to TypeInitializer.loadTypeAnnotations. Because completion is
     * recorded here, initialized stays false until annotations have been processed, and calls made
     * before then still go through the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);

        initialized = true;
        initializing = false;
    }

    /**
     * Created once at class load with only its names and module. Fields and rest type stay unset
     * until the first get().
     */
    public final static BRecordType recordType = new BRecordType("(ballerina/mcp:1:CallToolResult & readonly)", "(ballerina/mcp:1:CallToolResult & readonly)", McpModule.module, 33, false, 6);


    public static BRecordType get() {
        if (initialized) {
        return recordType;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
        return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
        if (!initialized) {
            initializing = true;
            LinkedHashMap fieldMap = new LinkedHashMap<>();
            CallToolResultReadonly.addFields(fieldMap);
            recordType.setFields(fieldMap);
            // Set rest field type
            recordType.restFieldType = new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
            TypeInitializer.loadTypeAnnotations(CallToolResultReadonly::loadAnnotations);
        }
        } finally {
            // Released in finally so that an exception while building the fields does not leave
            // the global lock held against every other type initializer.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // content pairs the content array type with its readonly array counterpart as the
        // effective type, and uses the same flag value as name in the params type.
        fields.put("content", new BField(new BIntersectionType("", McpModule.module, new Type[] {ContentArrayType.type, PredefinedTypes.TYPE_READONLY}, ReadonlyContentArrayType.type, 6, true), "content", 274877907233L));
        // Declared as map<anydata> & readonly. The effective type given is a map built with the
        // readonly flag set, whose value type is itself the readonly anydata intersection.
        fields.put("structuredContent", new BField(new BIntersectionType("", McpModule.module, new Type[] {new BMapType(PredefinedTypes.TYPE_ANYDATA, false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true), 6, true), "structuredContent", 274877911073L));
        fields.put("isError", new BField(PredefinedTypes.TYPE_BOOLEAN, "isError", 274877911073L));
        fields.put("_meta", new BField(new BIntersectionType("", McpModule.module, new Type[] {MetaResultRecord.get(), PredefinedTypes.TYPE_READONLY}, MetaResultRecordReadonly.get(), 6, true), "_meta", 274877911073L));
    }
}
