/*
 * Lazily builds the runtime record type for a JSON-RPC error message. Its fields are jsonrpc fixed
 * to JsonrpcVersionString.value, an id that is a request id or null, and an error record. No rest
 * field type is set, and a read-only intersection type is attached. get builds the type once under
 * the global type lock, and loadAnnotations, run through TypeInitializer, marks it ready.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.JsonrpcVersionString;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class JsonRpcError {

    private JsonRpcError() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created when the class loads, with no fields yet. Code that reads recordType directly
     * instead of calling get can therefore see it empty.
     */
    public static final BRecordType recordType = new BRecordType("JsonRpcError", "JsonRpcError", McpModule.module, 1L, true, 6);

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
                // The intersection pairs the JsonRpcError reference type with readonly and uses
                // _ballerina_0047mcp_00581_0058JsonRpcError___readonly_ as its effective type.
                // Both lookups run while the lock is held and may re-enter this class.
                recordTypeRef.setImmutableType(new BIntersectionType("", McpModule.module,
                        new Type[]{ballerina.mcp._1.constants.type_ref_types.JsonRpcError.get(), PredefinedTypes.TYPE_READONLY},
                        _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.get(),
                        6, true));
                TypeInitializer.loadTypeAnnotations(JsonRpcError::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // A single-member set, so jsonrpc accepts only JsonrpcVersionString.value.
        Set fp_jsonrpc = new LinkedHashSet<>();
        fp_jsonrpc.add(JsonrpcVersionString.value);
        fields.put("jsonrpc", new BField(new BFiniteType("$anonType$JSONRPC_VERSION$_0", "JSONRPC_VERSION", fp_jsonrpc, 6) , "jsonrpc", 274877907201L));
        // The union type and the error record are resolved here through their own get methods, so
        // building this type triggers those lookups while the lock is still held.
        fields.put("id", new BField(RequestIdOrNullUnionType.get() , "id", 274877907201L));
        fields.put("error", new BField(JsonRpcErrorRecord.get() , "error", 274877907201L));
    }
}
