/*
 * Builds, once and on first use, the runtime record type for a tools-list request. It has a method
 * field fixed to one constant, which has a default supplier, and a params field typed by the
 * RequestParams reference. get() sets the fields, then the default values, then a null rest type,
 * all under the global type-initializing lock. It then hands loadAnnotations to the type
 * initializer, which flips loaded and clears loading.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ToolsListMethod;
import ballerina.mcp.v1.identifiers.global_vars.ListToolsRequestFunction;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ListToolsRequest {
    private static volatile boolean loaded;
    private static volatile boolean loading;
    public static final BRecordType recordType = new BRecordType("ListToolsRequest", "ListToolsRequest",
            McpModule.module, 1L, true, 6);

    private ListToolsRequest() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    /**
     * Always returns the same recordType object; only how complete it is depends on the flags.
     */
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
            // Checked again under the lock so that threads queued behind the builder do not build
            // twice.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                // Defaults go in their own map keyed by field name; only method gets one.
                LinkedHashMap defaultValues = new LinkedHashMap<>();

                addDefaultValues(defaultValues);
                recordType1.setDefaultValues(defaultValues);
                recordType1.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ListToolsRequest::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        Set values = new LinkedHashSet<>();
        values.add(ToolsListMethod.value);
        // The single admitted value is ToolsListMethod.value, so a request of this type carries no
        // other method name.
        BFiniteType finiteType = new BFiniteType("$anonType$REQUEST_LIST_TOOLS$_0", "REQUEST_LIST_TOOLS", values, 6);
        // method uses a different flag value from params; ListenerConfiguration gives the same
        // value to all of its defaulted fields.
        BField methodField = new BField(finiteType, "method", 274877906945L);
        fieldMap.put("method", methodField);
        // Fully qualified to get the type reference for RequestParams rather than the record class
        // of that name in this package.
        fieldMap.put("params", new BField(ballerina.mcp._1.constants.type_ref_types.RequestParams.get(), "params", 274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap fieldMap) {
        // Registers the supplier object itself as method's default; nothing is evaluated here.
        fieldMap.put("method", ListToolsRequestFunction.listToolsRequestFunction);
    }
}
