/*
 * Builds the runtime record type for JsonRpcError & readonly on the first get(), under the global
 * type-initialization lock, and hands loadAnnotations to TypeInitializer to mark it ready. Unlike
 * the other records here, it is constructed with the boolean true and gets a null rest field type.
 * Its jsonrpc, id and error field types come from other holders' get() calls, which are made while
 * this thread still holds the lock.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.JsonrpcVersionString;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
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

public class _ballerina_0047mcp_00581_0058JsonRpcError___readonly_ {
    private _ballerina_0047mcp_00581_0058JsonRpcError___readonly_() {
    }

    public final static BRecordType type;

    static {
        // The boolean true differs from the false passed for the other records in this package and
        // goes with the null rest field type set in get().
        type = new BRecordType("(ballerina/mcp:1:JsonRpcError & readonly)",
                               "(ballerina/mcp:1:JsonRpcError & readonly)", McpModule.module, 33L, true, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BRecordType get() {
        if (initialized) {
            return _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.type;
        }
        // a re-entrant call while the fields are being built gets the type as it stands
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock because a thread that waited here may find the fields
            // already built.
            if (!initialized) {
                initializing = true;
                BRecordType toBeInitialized = _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                // set fields, rest field
                toBeInitialized.setFields(fields);
                // No rest field type is attached, so the only declared fields are the three that
                // addFields adds.
                toBeInitialized.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058JsonRpcError___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        Set<Object> values = new LinkedHashSet<>();
        values.add(JsonrpcVersionString.value);
        // jsonrpc is a finite type whose only member is JsonrpcVersionString.value, so the field
        // admits just that one value.
        fields.put("jsonrpc", new BField(new BFiniteType("$anonType$JSONRPC_VERSION$_0", "JSONRPC_VERSION", values, 6), "jsonrpc", 274877907233L));
        // This get() call, and the two in the next line, run while this thread holds the global
        // lock. Any of them that calls back into this class's get() is answered by the re-entrant
        // check with the type as it stands.
        fields.put("id", new BField(RequestIdOrNullUnionType.get(), "id", 274877907233L));
        // error is JsonRpcErrorRecord intersected with readonly, resolving to
        // JsonRpcErrorRecordReadonly.get().
        fields.put("error", new BField(new BIntersectionType("", McpModule.module, new Type[] { JsonRpcErrorRecord.get(), PredefinedTypes.TYPE_READONLY }, JsonRpcErrorRecordReadonly.get(), 6, true), "error", 274877907233L));
    }

}
