/*
 * Holds the runtime type for the record under tools in the tasks requests part of server
 * capabilities: one optional map<anydata> field, call, plus an anydata rest field. Its shape
 * matches the tools member spelled out in the tasks server capabilities type string. get() builds
 * the shared BRecordType once under the global type-initialization lock, attaches a read-only
 * intersection whose first member is this type again, and hands loadAnnotations to
 * TypeInitializer. The self-reference works because the inner get() call sees initializing set and
 * its own thread holding the lock.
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

public class ToolsRequestsTasksServerCapabilitiesType {
    private ToolsRequestsTasksServerCapabilitiesType() {}

    /**
     * Sets initialized after the annotation data is applied, so fast-path readers only see a
     * finished type.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * false matches the anydata rest type below and the trailing anydata... in the name string.
     */
    public static final BRecordType type = new BRecordType("record {| map<anydata> call?; anydata...; |}", "$anonType$tools$requests$tasks$ServerCapabilities$_0", McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            // Only the thread that owns the lock may take the incomplete instance.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock returns the finished type here instead of
            // rebuilding it.
            if (initialized) {
                return type;
            }
            // Set before the immutable type is built, since that step calls get() on this class
            // again.
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType.addFields(fields);
            type.setFields(fields);
            // Any key besides call is accepted when its value is anydata.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            // Intersection of this record type and readonly; the
            // ToolsRequestsTasksServerCapabilitiesReadonlyType instance is built during this step
            // while the lock is held.
            type.setImmutableType(new BIntersectionType("", McpModule.module,new Type[]{ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType.get(), PredefinedTypes.TYPE_READONLY},ToolsRequestsTasksServerCapabilitiesReadonlyType.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType::loadAnnotations);
        } finally {
            // Always unlocks, so an exception in the build cannot block other type initializers.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        // The only declared field; its value must be a map whose members are anydata.
        fields.put("call", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "call", 274877911041L));
    }
}
