/*
 * Builds the runtime record type for ListToolsResult & readonly, with tools, nextCursor and _meta
 * fields and an anydata-and-readonly rest field. get() builds the fields once under the global
 * type-initialization lock, pulling in the Cursor and MetaResultRecord types through their own
 * get() calls. loadAnnotations marks the record ready once TypeInitializer runs it.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.ReadonlyToolArrayType;
import ballerina.mcp._1.constants.array_types.ToolItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.Cursor;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class _ballerina_0047mcp_00581_0058ListToolsResult___readonly_ {
    private _ballerina_0047mcp_00581_0058ListToolsResult___readonly_() {
    }

    public final static BRecordType type;

    static {
        type = new BRecordType("(ballerina/mcp:1:ListToolsResult & readonly)",
                               "(ballerina/mcp:1:ListToolsResult & readonly)", McpModule.module, 33L, false, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Written only by loadAnnotations; volatile so the unlocked read at the top of get() sees it
     * from other threads.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BRecordType get() {
        if (initialized) {
            return _ballerina_0047mcp_00581_0058ListToolsResult___readonly_.type;
        }
        // a re-entrant call while the fields are being built gets the type as it stands
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return _ballerina_0047mcp_00581_0058ListToolsResult___readonly_.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before addFields so that a call back into get() from Cursor.get() or
                // MetaResultRecord.get() on this thread returns the instance instead of rebuilding
                // the fields.
                initializing = true;
                BRecordType toBeInitialized = _ballerina_0047mcp_00581_0058ListToolsResult___readonly_.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                // set fields, rest field
                toBeInitialized.setFields(fields);
                // The rest field type accepts any anydata value that is also read-only.
                toBeInitialized.restFieldType = new BIntersectionType("", McpModule.module, new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058ListToolsResult___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return _ballerina_0047mcp_00581_0058ListToolsResult___readonly_.type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // tools is ToolItemArray.type intersected with readonly, resolving to
        // ReadonlyToolArrayType.type. It is the only field here with the flag value 274877907233L.
        fields.put("tools", new BField(new BIntersectionType("", McpModule.module, new Type[] { ToolItemArray.type, PredefinedTypes.TYPE_READONLY }, ReadonlyToolArrayType.type, 6, true), "tools", 274877907233L));
        // nextCursor takes its type from Cursor.get(), which runs while this thread holds the
        // global lock.
        fields.put("nextCursor", new BField(Cursor.get(), "nextCursor", 274877911073L));
        // _meta is MetaResultRecord intersected with readonly, resolving to
        // MetaResultRecordReadonly.get().
        fields.put("_meta", new BField(new BIntersectionType("", McpModule.module, new Type[] { MetaResultRecord.get(), PredefinedTypes.TYPE_READONLY }, MetaResultRecordReadonly.get(), 6, true), "_meta", 274877911073L));
    }

}
