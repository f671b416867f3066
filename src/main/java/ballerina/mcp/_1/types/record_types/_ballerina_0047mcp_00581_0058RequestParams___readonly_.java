/*
 * Builds the runtime record type for RequestParams & readonly, with a single _meta field and an
 * anydata-and-readonly rest field, on the first get() under the global type-initialization lock.
 * Its _meta type depends on the Meta___readonly_ holder, whose get() runs nested inside this one
 * while the lock is held. loadAnnotations marks the type ready once TypeInitializer runs it.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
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

public class _ballerina_0047mcp_00581_0058RequestParams___readonly_ {
    private _ballerina_0047mcp_00581_0058RequestParams___readonly_() {
    }

    public final static BRecordType type;

    static {
        type = new BRecordType("(ballerina/mcp:1:RequestParams & readonly)",
                               "(ballerina/mcp:1:RequestParams & readonly)", McpModule.module, 33L, false, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * The fast path needs initialized, which only loadAnnotations sets. Before that, each call
     * either takes the re-entrant early return or goes through the lock.
     */
    public static BRecordType get() {
        if (initialized) {
            return _ballerina_0047mcp_00581_0058RequestParams___readonly_.type;
        }
        // a re-entrant call while the fields are being built gets the type as it stands
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return _ballerina_0047mcp_00581_0058RequestParams___readonly_.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The re-check stops a thread that waited on the lock from building the fields a
            // second time.
            if (!initialized) {
                initializing = true;
                BRecordType toBeInitialized = _ballerina_0047mcp_00581_0058RequestParams___readonly_.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                // set fields, rest field
                toBeInitialized.setFields(fields);
                // Any field besides _meta must hold an anydata value that is also read-only.
                toBeInitialized.restFieldType = new BIntersectionType("", McpModule.module, new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058RequestParams___readonly_::loadAnnotations);
            }
        } finally {
            // Released in finally so a failure in the nested Meta get() calls does not keep other
            // type initializations blocked.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return _ballerina_0047mcp_00581_0058RequestParams___readonly_.type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // _meta is the Meta type reference intersected with readonly, and the resolved type is
        // Meta___readonly_.get(). Both this record and any other user of that holder therefore
        // share one read-only Meta instance.
        fields.put("_meta", new BField(new BIntersectionType("", McpModule.module, new Type[] { ballerina.mcp._1.constants.type_ref_types.Meta.get(), PredefinedTypes.TYPE_READONLY }, _ballerina_0047mcp_00581_0058Meta___readonly_.get(), 6, true), "_meta", 274877911073L));
    }

}
