/*
 * Builds, once and on first use, the runtime record type for a JSON-RPC response with three
 * fields: jsonrpc, fixed to one version string, then id and result. get() fills in the
 * preallocated recordType while holding the global type-initializing lock. It then hands
 * loadAnnotations to the type initializer, and that callback is what marks the type loaded. Until
 * then, a caller skips the lock only if it is the thread already doing the build.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.JsonrpcVersionString;
import ballerina.mcp._1.constants.type_ref_types.RequestId;
import ballerina.mcp._1.constants.type_ref_types.ServerResult;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class JsonRpcResponse {
    /**
     * Set only by loadAnnotations; once true, get() returns without touching the lock.
     */
    private static volatile boolean loaded;
    /**
     * True from the start of field setup until loadAnnotations runs.
     */
    private static volatile boolean loading;
    public static final BRecordType recordType = new BRecordType("JsonRpcResponse", "JsonRpcResponse",
            McpModule.module, 1L, true, 6);

    private JsonRpcResponse() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                // A null rest field type leaves no type for fields beyond the three listed.
                recordType1.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(JsonRpcResponse::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // With a one-element value set, the finite type admits only JsonrpcVersionString.value, so
        // jsonrpc can hold no other string.
        Set values = new LinkedHashSet<>();
        values.add(JsonrpcVersionString.value);
        BFiniteType finiteType = new BFiniteType("$anonType$JSONRPC_VERSION$_0", "JSONRPC_VERSION", values, 6);
        BField jsonrpcField = new BField(finiteType, "jsonrpc", 274877907201L);
        fieldMap.put("jsonrpc", jsonrpcField);
        // RequestId.get() and ServerResult.get() run while this thread still holds the global
        // lock, so their builds nest inside this one.
        fieldMap.put("id", new BField(RequestId.get(), "id", 274877907201L));
        fieldMap.put("result", new BField(ServerResult.get(), "result", 274877907201L));
    }
}
