/*
 * Builds, on first demand, the request record type that pairs a method field with a params field
 * of the tool-call parameter type. The method field is limited to the single ToolsCallMethod
 * value. Inside the global lock, get() sets the fields, then a default-value map for method, then
 * a null rest field type. Last, it queues loadAnnotations, which marks the type initialized. No
 * readonly intersection is attached, and the record constructor is passed true.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ToolsCallMethod;
import ballerina.mcp.v1.identifiers.global_vars.CallToolRequestFunction;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class CallToolRequest {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("CallToolRequest",
        "CallToolRequest", McpModule.module, 1L, true, 6);

    private static void addFields(LinkedHashMap fields) {
        // Only ToolsCallMethod.value goes into the set, so the named finite type REQUEST_CALL_TOOL
        // admits exactly that one value.
        Set set = new LinkedHashSet<>();
        set.add(ToolsCallMethod.value);
        fields.put("method", new BField(
            new BFiniteType("$anonType$REQUEST_CALL_TOOL$_0", "REQUEST_CALL_TOOL", set, 6), "method", 274877906945L));
        // params uses the type reference for CallToolParams, which builds its own record under the
        // same lock this thread already holds.
        fields.put("params", new BField(
            ballerina.mcp._1.constants.type_ref_types.CallToolParams.get(), "params", 274877907201L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private CallToolRequest() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            // Defaults are registered after setFields, so the method key they name already exists
            // as a field of the record.
            LinkedHashMap defaultValues = new LinkedHashMap();
            addDefaultValues(defaultValues);
            recordType.setDefaultValues(defaultValues);
            recordType.restFieldType = null;

            TypeInitializer.loadTypeAnnotations(CallToolRequest::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    /**
     * Maps "method" to the value held in CallToolRequestFunction. The key must match the field
     * name used in addFields for the default to line up with that field.
     */
    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("method", CallToolRequestFunction.callToolRequestFunction);
    }
}
