/*
 * Builds, once and on first use, the runtime record type for request parameters: a single _meta
 * field typed by the Meta type reference, plus anydata rest fields. get() fills the preallocated
 * recordType under the global type-initializing lock and sets its read-only intersection form. It
 * then hands loadAnnotations to the type initializer to mark it loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RequestParams {
    private static volatile boolean loaded;
    private static volatile boolean loading;
    public static final BRecordType recordType = new BRecordType("RequestParams", "RequestParams", McpModule.module,
            1L, false, 6);

    private RequestParams() {
    }

    /**
     * Invoked as a callback from TypeInitializer.loadTypeAnnotations; it sets loaded and clears
     * loading.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    /**
     * Never returns null, since recordType exists from class initialization; an early re-entrant
     * return gives the same object, possibly without its fields yet.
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
            // Checked again under the lock because a thread that waited may find loaded already
            // set.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                // Beyond _meta, values may carry any number of extra anydata fields.
                recordType1.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module;
                Type[] types = new Type[2];
                // Fully qualified to select the type reference RequestParams, not this class.
                types[0] = ballerina.mcp._1.constants.type_ref_types.RequestParams.get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                // The type reference intersected with readonly is stored as the immutable form.
                recordType1.setImmutableType(new BIntersectionType("", module, types, (_ballerina_0047mcp_00581_0058RequestParams___readonly_.get()), 6, true));
                TypeInitializer.loadTypeAnnotations(RequestParams::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // _meta is typed by the Meta type reference, not the Meta record class directly;
        // ListToolsRequest's params refers to this type through the matching reference.
        fieldMap.put("_meta", new BField(ballerina.mcp._1.constants.type_ref_types.Meta.get(), "_meta", 274877911041L));
    }
}
