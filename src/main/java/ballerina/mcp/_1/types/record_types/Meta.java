/*
 * Builds, once and on first use, the runtime record type Meta: a single progressToken field of the
 * ProgressToken type, plus anydata rest fields. get() fills the preallocated recordType under the
 * global type-initializing lock and sets its read-only intersection form. It then passes
 * loadAnnotations to the type initializer, which applies annotations and sets loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.ProgressToken;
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

public class Meta {
    private static volatile boolean loaded;
    private static volatile boolean loading;
    /**
     * Created empty when the class initializes; because it is public, code can reach it before
     * get() has filled in its fields.
     */
    public static final BRecordType recordType = new BRecordType("Meta", "Meta", McpModule.module, 1L, false, 6);

    private Meta() {
    }

    /**
     * Runs only when the type initializer invokes it; loaded flips to true here, not in get().
     */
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
            // Checked again under the lock because a waiting thread may find the build already
            // finished.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                // Beyond progressToken, values may carry extra fields, each of which must be
                // anydata.
                recordType1.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module;
                Type[] types = new Type[2];
                // Fully qualified because the plain name Meta means this class; this selects the
                // type reference Meta.
                types[0] = ballerina.mcp._1.constants.type_ref_types.Meta.get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                // The type reference intersected with readonly becomes this record's immutable
                // form.
                recordType1.setImmutableType(new BIntersectionType("", module, types, (_ballerina_0047mcp_00581_0058Meta___readonly_.get()), 6, true));
                TypeInitializer.loadTypeAnnotations(Meta::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // The only declared field; ProgressToken.get() runs with the global lock held, so its
        // build nests inside this one.
        fieldMap.put("progressToken", new BField(ProgressToken.get(), "progressToken", 274877911041L));
    }
}
