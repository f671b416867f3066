/*
 * Lazily builds the runtime record type for a JSON-RPC request. Its fields are jsonrpc limited to
 * JsonrpcVersionString.value, an id of the RequestId reference type, a string method, and params
 * of the RequestParams reference type, with no rest field type. get fills the eagerly created
 * recordType once while holding the runtime's global type lock. It leaves annotation processing,
 * which sets the ready flag, to TypeInitializer.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.JsonrpcVersionString;
import ballerina.mcp._1.constants.type_ref_types.RequestId;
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

public class JsonRpcRequest {

    private JsonRpcRequest() {
    }

    /**
     * initializing marks a build in progress. It is only read together with a check that this
     * thread holds the lock, so other threads never take the early return it guards.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("JsonRpcRequest", "JsonRpcRequest", McpModule.module, 1L, true, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Without this second check, a thread that waited for the lock would build the fields
            // again and replace the ones another thread already set.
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
                TypeInitializer.loadTypeAnnotations(JsonRpcRequest::loadAnnotations);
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
        // RequestId and RequestParams are reference types looked up through their get methods, and
        // those calls run here under the same lock.
        fields.put("id", new BField(RequestId.get() , "id", 274877907201L));
        fields.put("method", new BField(PredefinedTypes.TYPE_STRING , "method", 274877907201L));
        fields.put("params", new BField(ballerina.mcp._1.constants.type_ref_types.RequestParams.get() , "params", 274877911041L));
    }
}
