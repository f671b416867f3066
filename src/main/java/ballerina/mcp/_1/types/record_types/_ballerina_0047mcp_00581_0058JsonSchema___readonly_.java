/*
 * Builds the runtime record type for JsonSchema & readonly, with $schema, type, properties and
 * required fields plus an anydata-and-readonly rest field. get() fills these in once under the
 * global type-initialization lock, and loadAnnotations marks the type ready. The nested types
 * inside properties are created inline with new, while required reuses the shared string array
 * types.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.array_types.ReadonlyStringArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ObjectType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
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

public class _ballerina_0047mcp_00581_0058JsonSchema___readonly_ {
    private _ballerina_0047mcp_00581_0058JsonSchema___readonly_() {
    }

    public final static BRecordType type;

    static {
        type = new BRecordType("(ballerina/mcp:1:JsonSchema & readonly)",
                               "(ballerina/mcp:1:JsonSchema & readonly)", McpModule.module, 33L, false, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Returns at once when ready. Otherwise it locks, re-checks, and fills in the type object that
     * already exists, so references handed out earlier see the fields once setFields completes.
     */
    public static BRecordType get() {
        if (initialized) {
            return _ballerina_0047mcp_00581_0058JsonSchema___readonly_.type;
        }
        // a re-entrant call while the fields are being built gets the type as it stands
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return _ballerina_0047mcp_00581_0058JsonSchema___readonly_.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // initializing is set before addFields so that a nested call back into get() on
                // this thread returns the instance. Without it, that call would pass the re-check
                // and run addFields again.
                initializing = true;
                BRecordType toBeInitialized = _ballerina_0047mcp_00581_0058JsonSchema___readonly_.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                // set fields, rest field
                toBeInitialized.setFields(fields);
                // Fields not named in addFields get the anydata and readonly intersection as their
                // type.
                toBeInitialized.restFieldType = new BIntersectionType("", McpModule.module, new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058JsonSchema___readonly_::loadAnnotations);
            }
        } finally {
            // The unlock sits in finally so an exception from addFields or setFields does not
            // leave the global lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return _ballerina_0047mcp_00581_0058JsonSchema___readonly_.type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // $schema shares its flag value with properties and required, while type carries a
        // different one.
        fields.put("$schema", new BField(PredefinedTypes.TYPE_STRING, "$schema", 274877911073L));
        Set<Object> values = new LinkedHashSet<>();
        values.add(ObjectType.value);
        // type is a finite type holding only ObjectType.value. Unlike jsonrpc in JsonRpcError, it
        // is created with empty name strings.
        fields.put("type", new BField(new BFiniteType("", "", values, 6), "type", 274877907233L));
        // properties is map<anydata> intersected with readonly. The resolved type passed is a map
        // built with the readonly flag true, whose values are themselves the anydata and readonly
        // intersection, so nested values are typed read-only as well.
        fields.put("properties", new BField(new BIntersectionType("", McpModule.module, new Type[] { new BMapType(PredefinedTypes.TYPE_ANYDATA, false), PredefinedTypes.TYPE_READONLY }, new BMapType(new BIntersectionType("", McpModule.module, new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true), 6, true), "properties", 274877911073L));
        // required is the string array intersected with readonly, resolving to the shared
        // ReadonlyStringArrayType.type.
        fields.put("required", new BField(new BIntersectionType("", McpModule.module, new Type[] { StringArrayType.type, PredefinedTypes.TYPE_READONLY }, ReadonlyStringArrayType.type, 6, true), "required", 274877911073L));
    }

}
