/*
 * Builds the Ballerina runtime record type for Implementation & readonly, whose object exists from
 * class load but whose fields are filled in on first use. The first get() takes the global
 * type-initialization lock and adds the six fields through addFields. It also sets the rest field
 * type and hands loadAnnotations to TypeInitializer. loadAnnotations then marks the type
 * initialized, so later get() calls return without locking.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.IconItemArray;
import ballerina.mcp._1.constants.array_types.ReadonlyIconArrayType;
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

public class _ballerina_0047mcp_00581_0058Implementation___readonly_ {
    private _ballerina_0047mcp_00581_0058Implementation___readonly_() {
    }

    /**
     * Created once in the static block and never replaced, so every caller holds the same
     * instance, including one that reaches it mid-build, and setFields later completes that
     * instance.
     */
    public final static BRecordType type;

    static {
        type = new BRecordType("(ballerina/mcp:1:Implementation & readonly)",
                               "(ballerina/mcp:1:Implementation & readonly)", McpModule.module, 33L, false, 6);
    }

    /**
     * Sets initialized only after annotations are processed, so get() skips its fast path until
     * this has run.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static BRecordType get() {
        if (initialized) {
            return _ballerina_0047mcp_00581_0058Implementation___readonly_.type;
        }
        // a re-entrant call while the fields are being built gets the type as it stands
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return _ballerina_0047mcp_00581_0058Implementation___readonly_.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                BRecordType toBeInitialized = _ballerina_0047mcp_00581_0058Implementation___readonly_.type;
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                // LinkedHashMap keeps insertion order, so the fields are registered as version,
                // description, websiteUrl, name, title, icons.
                addFields(fields);
                // set fields, rest field
                toBeInitialized.setFields(fields);
                // Fields not listed in addFields are typed as the anydata and readonly
                // intersection, which resolves to TYPE_READONLY_ANYDATA.
                toBeInitialized.restFieldType = new BIntersectionType("", McpModule.module, new Type[] { PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY }, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(_ballerina_0047mcp_00581_0058Implementation___readonly_::loadAnnotations);
            }
        } finally {
            // Unlocking in finally frees the global lock even if building the fields throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return _ballerina_0047mcp_00581_0058Implementation___readonly_.type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // version and name carry one flag value and the other four fields carry another, so keep
        // each flag with its field when editing.
        fields.put("version", new BField(PredefinedTypes.TYPE_STRING, "version", 274877907233L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
        fields.put("websiteUrl", new BField(PredefinedTypes.TYPE_STRING, "websiteUrl", 274877911073L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911073L));
        // icons is IconItemArray.type intersected with readonly, with ReadonlyIconArrayType.type
        // passed as the type it resolves to.
        fields.put("icons", new BField(new BIntersectionType("", McpModule.module, new Type[] { IconItemArray.type, PredefinedTypes.TYPE_READONLY }, ReadonlyIconArrayType.type, 6, true), "icons", 274877911073L));
    }

}
