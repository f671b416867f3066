/*
 * Builds, once and on first use, the runtime record type for a JSON Schema object. It has $schema,
 * a type field fixed to one constant, a properties map of anydata and a required list of strings,
 * plus anydata rest fields. get() fills the preallocated recordType under the global
 * type-initializing lock and attaches its read-only intersection form. It then passes
 * loadAnnotations to the type initializer, which applies annotations and sets loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ObjectType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class JsonSchema {
    private static volatile boolean loaded;
    private static volatile boolean loading;
    /**
     * In these files, records built with false here get an anydata rest type in get(), and those
     * built with true leave it null.
     */
    public static final BRecordType recordType = new BRecordType("JsonSchema", "JsonSchema", McpModule.module, 1L,
            false, 6);

    private JsonSchema() {
    }

    /**
     * Runs as a callback from TypeInitializer.loadTypeAnnotations; the flags change only when it
     * runs.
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
            // Checked again under the lock because a thread that waited on it may find the build
            // already done.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                // Values may carry extra fields beyond the four declared, as long as each is
                // anydata.
                recordType1.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module;
                Type[] types = new Type[2];
                // Fully qualified because the plain name JsonSchema means this class; this selects
                // the type reference of the same name.
                types[0] = ballerina.mcp._1.constants.type_ref_types.JsonSchema.get();
                types[1] = PredefinedTypes.TYPE_READONLY;
                // The type reference intersected with readonly is stored as this record's
                // immutable form; the last argument comes from
                // _ballerina_0047mcp_00581_0058JsonSchema___readonly_.get().
                recordType1.setImmutableType(new BIntersectionType("", module, types, (_ballerina_0047mcp_00581_0058JsonSchema___readonly_.get()), 6, true));
                TypeInitializer.loadTypeAnnotations(JsonSchema::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    /**
     * The LinkedHashMap keeps insertion order, so the fields come out as $schema, type,
     * properties, required.
     */
    private static void addFields(LinkedHashMap fieldMap) {
        fieldMap.put("$schema", new BField(PredefinedTypes.TYPE_STRING, "$schema", 274877911041L));
        Set values = new LinkedHashSet<>();
        values.add(ObjectType.value);
        // This finite type gets empty names, unlike the named one in JsonRpcResponse, but its
        // single-value set still limits type to ObjectType.value.
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        BField typeField = new BField(finiteType, "type", 274877907201L);
        fieldMap.put("type", typeField);
        // Entries of properties may be any anydata value, so nested schemas are not checked
        // against JsonSchema here.
        fieldMap.put("properties", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "properties", 274877911041L));
        fieldMap.put("required", new BField(StringArrayType.type, "required", 274877911041L));
    }
}
