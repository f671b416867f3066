/*
 * Lazily builds the runtime record type for server capabilities. It has three free-form
 * map-of-anydata fields, four fields typed by other record types, and anydata rest fields. get()
 * fills the shared instance once under the global type-initialization lock and attaches its
 * immutable intersection type. It then schedules annotation loading, whose callback sets the
 * loaded flag.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ServerCapabilities {

    private ServerCapabilities() {
    }

    public static final BRecordType serverCapabilitiesType = new BRecordType("ServerCapabilities", "ServerCapabilities", McpModule.module, 1L, false, 6);
    private static volatile boolean serverCapabilitiesLoaded = false;
    private static volatile boolean serverCapabilitiesLoading = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, serverCapabilitiesType);
        serverCapabilitiesLoaded = true;
        serverCapabilitiesLoading = false;
    }

    public static BRecordType get() {
        if (serverCapabilitiesLoaded) {
            return serverCapabilitiesType;
        }

        // The partial instance is returned to a same-thread re-entry, for example from a nested
        // capability type or the readonly type built below.
        if (serverCapabilitiesLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return serverCapabilitiesType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (serverCapabilitiesLoaded) {
                return serverCapabilitiesType;
            }

            serverCapabilitiesLoading = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            serverCapabilitiesType.setFields(fields);
            serverCapabilitiesType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            // The readonly variant is the intersection of the referenced ServerCapabilities type
            // with readonly, backed by ServerCapabilitiesReadonly. The package-qualified name
            // avoids a clash with this class's own name.
            serverCapabilitiesType.setImmutableType(new BIntersectionType("", McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.ServerCapabilities.get(), PredefinedTypes.TYPE_READONLY}, ServerCapabilitiesReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ServerCapabilities::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return serverCapabilitiesType;
    }

    private static void addFields(LinkedHashMap fields) {
        // Each map field gets its own BMapType of anydata. All seven fields share the same flag
        // value.
        fields.put("experimental", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "experimental", 274877911041L));
        fields.put("logging", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "logging", 274877911041L));
        fields.put("completions", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "completions", 274877911041L));
        // These get() calls may be the first use of the anonymous prompts and resources record
        // types, so building this record can trigger building those records first.
        fields.put("prompts", new BField($anonType$prompts$ServerCapabilities$_0.get(), "prompts", 274877911041L));
        fields.put("resources", new BField($anonType$resources$ServerCapabilities$_0.get(), "resources", 274877911041L));
        fields.put("tools", new BField(ToolsServerCapabilitiesType.get(), "tools", 274877911041L));
        fields.put("tasks", new BField(TasksServerCapabilitiesType.get(), "tasks", 274877911041L));
    }
}
