/*
 * Lazily builds the runtime record type for a JSON-RPC notification. Its fields are jsonrpc
 * limited to JsonrpcVersionString.value, method as any string, and params typed by the anonymous
 * notification params record. No rest field type is set, and no immutable type or defaults are
 * attached. get does the build once under the runtime's global type lock, and loadAnnotations,
 * called through TypeInitializer, completes it.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.JsonrpcVersionString;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class JsonRpcNotification {

    private JsonRpcNotification() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("JsonRpcNotification", "JsonRpcNotification", McpModule.module, 1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        // This is the lock-free fast path: once loadAnnotations has run, every call returns here
        // without touching the global lock.
        if (initialized) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }

            initializing = true;
{
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null;
                // Because the annotation step is handed to TypeInitializer, initialized is set by
                // that callback, not by this method. If the callback has not run yet, the next
                // call falls through to the locked path again.
                TypeInitializer.loadTypeAnnotations(JsonRpcNotification::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(LinkedHashMap fields) {
        Set fp_jsonrpc = new LinkedHashSet<>();
        fp_jsonrpc.add(JsonrpcVersionString.value);
        fields.put("jsonrpc", new BField(new BFiniteType("$anonType$JSONRPC_VERSION$_0", "JSONRPC_VERSION", fp_jsonrpc, 6) , "jsonrpc", 274877907201L));
        // Unlike InitializedNotification, method here accepts any string, not one fixed value.
        fields.put("method", new BField(PredefinedTypes.TYPE_STRING , "method", 274877907201L));
        fields.put("params", new BField($anonType$params$Notification$_0.get() , "params", 274877911041L));
    }
}
