/*
 * Builds the runtime type for a closed anonymous request record in which jsonrpc and id are typed
 * never, method is a string and params takes RequestParams. get() builds the four-entry field map
 * once, under the shared type-initializing lock, then registers loadAnnotations, which sets loaded
 * so later calls return at once.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class JsonRpcRequestRecord {
    
    private static volatile boolean loaded = false;
    private static volatile boolean loading = false;
    /**
     * The field order here and in addFields is the same: jsonrpc, id, method, params.
     */
    public static final BRecordType recordType = new BRecordType("record {| never jsonrpc?; never id?; string method; ballerina/mcp:1.3.0:RequestParams params?; |}", "$anonType$_6", 
            McpModule.module, 2049, true, 6);

    private JsonRpcRequestRecord() {
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType; // This occurs for recursive types
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock because another thread may have completed the build while
            // this one waited.
            if (!loaded) {
                loading = true;
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(JsonRpcRequestRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // A never-typed optional field can hold no value, so a value of this record cannot carry
        // jsonrpc or id keys.
        fields.put("jsonrpc", new BField(PredefinedTypes.TYPE_NEVER, "jsonrpc", 4096L));
        fields.put("id", new BField(PredefinedTypes.TYPE_NEVER, "id", 4096L));
        // method and params are built with different flag values; the type string marks only
        // params as optional.
        fields.put("method", new BField(PredefinedTypes.TYPE_STRING, "method", 274877907201L));
        // RequestParams is named by its full package path, and its get() runs while this thread
        // holds the lock.
        fields.put("params",
                new BField(ballerina.mcp._1.constants.type_ref_types.RequestParams.get(), "params", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        // Cleared after loaded is set, so the recursive shortcut in get() stops applying.
        loading = false;
    }
}
