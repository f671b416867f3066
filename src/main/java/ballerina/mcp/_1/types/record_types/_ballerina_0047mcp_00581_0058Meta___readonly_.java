/*
 * Builds the runtime record type for Meta & readonly, which has one field, progressToken, plus an
 * anydata-and-readonly rest field. get() fills in the field and the rest type on first use under
 * the global type-initialization lock, and loadAnnotations marks the type ready.
 * RequestParams___readonly_ in this package uses this type as the resolved type of its _meta
 * field.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.ProgressToken;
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

public class _ballerina_0047mcp_00581_0058Meta___readonly_ {
    private _ballerina_0047mcp_00581_0058Meta___readonly_() {
    }

    public final static BRecordType type;

    static {
        type = new BRecordType("(ballerina/mcp:1:Meta & readonly)",
                               "(ballerina/mcp:1:Meta & readonly)", McpModule.module, 33L, false, 6);
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Together with initializing, this is volatile so the unlocked checks at the top of get() see
     * the writes made by the thread that built the type.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BRecordType get() {
        if (initialized) {
            return _ballerina_0047mcp_00581_0058Meta___readonly_.type;
        }
        // a re-entrant call while the fields are being built gets the type as it stands
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return _ballerina_0047mcp_00581_0058Meta___readonly_.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // initialized may have become true while this thread waited for the lock, in which
            // case nothing is rebuilt.
            if (!initialized) {
                initializing = true;
                BRecordType toBeInitialized = _ballerina_0047mcp_00581_0058Meta___readonly_.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                // set fields, rest field
                toBeInitialized.setFields(fields);
                // The rest field type admits extra fields whose values are anydata and read-only.
                toBeInitialized.restFieldType = new BIntersectionType("", McpModule.module, new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058Meta___readonly_::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return _ballerina_0047mcp_00581_0058Meta___readonly_.type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // progressToken takes its type from ProgressToken.get(). If that call reaches back into
        // this get() on the same thread, it gets the partly built type.
        fields.put("progressToken", new BField(ProgressToken.get(), "progressToken", 274877911073L));
    }

}
