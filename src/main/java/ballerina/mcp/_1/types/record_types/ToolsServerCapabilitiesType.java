/*
 * Produces the runtime type for the anonymous tools record in server capabilities: an optional
 * boolean listChanged plus an anydata rest field. The first get() fills the statically created
 * BRecordType under the global type-initialization lock, adds a read-only intersection type that
 * refers back to this type, and hands loadAnnotations to TypeInitializer, which sets initialized.
 * Until then, a call from the building thread gets the partly built instance through the re-entry
 * check, while calls from other threads wait for the lock and check initialized again.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolsServerCapabilitiesType {
    private ToolsServerCapabilitiesType() {}

    /**
     * The one place initialized becomes true; initializing is cleared right after it.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Open record (false) with anydata rest, as the name string shows.
     */
    public static final BRecordType type = new BRecordType("record {| boolean listChanged?; anydata...; |}", "$anonType$tools$ServerCapabilities$_0", McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            // The self-referencing get() from setImmutableType returns through this branch.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after the lock is acquired, since another thread may have finished the
            // build.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.ToolsServerCapabilitiesType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.ToolsServerCapabilitiesType.addFields(fields);
            type.setFields(fields);
            // listChanged is the only named key; any other key is accepted with an anydata value.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            // Read-only form pairs this type with readonly;
            // ToolsServerCapabilitiesReadonlyType.get() is built during this step while the lock
            // is held.
            type.setImmutableType(new BIntersectionType("", McpModule.module,new Type[]{ballerina.mcp._1.types.record_types.ToolsServerCapabilitiesType.get(), PredefinedTypes.TYPE_READONLY},ToolsServerCapabilitiesReadonlyType.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.ToolsServerCapabilitiesType::loadAnnotations);
        } finally {
            // Unlock sits in finally so the lock shared by all type initializers is never left
            // held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        // listChanged is typed as boolean; a value of any other type does not match this field.
        fields.put("listChanged", new BField(PredefinedTypes.TYPE_BOOLEAN, "listChanged", 274877911041L));
    }
}
