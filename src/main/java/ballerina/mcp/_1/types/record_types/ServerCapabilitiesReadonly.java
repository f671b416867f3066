/*
 * Builds the runtime record type for readonly server capabilities on first use and keeps it in a
 * shared instance. get() fills recordType under TypeInitializer's global lock, adding seven fields
 * through addFields and a readonly anydata rest-field type. It then registers loadAnnotations,
 * whose run marks the type finished. Three fields are readonly anydata maps built inline; the
 * other four take their constituent and resolved types from the get() methods of other type
 * classes, so building this record can first build those types on the same thread.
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
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ServerCapabilitiesReadonly {

    /**
     * Volatile so the unlocked check at the top of get() sees a write made by another thread.
     */
    private static volatile boolean initialized = false;
    /**
     * Lets a nested get() on the lock-holding thread return the incomplete type instead of trying
     * to rebuild it while addFields is still running.
     */
    private static volatile boolean initializing = false;

    /**
     * Created with no fields when the class loads; get() mutates this one object rather than
     * making a new one.
     */
    public static final BRecordType recordType = new BRecordType(
            "(ballerina/mcp:1:ServerCapabilities & readonly)",
            "(ballerina/mcp:1:ServerCapabilities & readonly)",
            McpModule.module,
            33L,
            false,
            6
    );

    private ServerCapabilitiesReadonly() {
    }

    /**
     * Runs through TypeInitializer after the fields are set; it attaches annotations from the
     * module-wide annotation data and only then clears initializing and sets initialized.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }
        // Re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This second check under the lock stops a thread that waited from rebuilding fields
            // that another thread already set.
            if (!initialized) {
                initializing = true;
                // The anonymous LinkedHashMap subclass fills itself in its initializer, keeping
                // the order of the puts in addFields.
                recordType.setFields(new LinkedHashMap<String, Field>() {{
                    addFields(this);
                }});
                // Rest fields are readonly anydata: the intersection of anydata and readonly,
                // resolving to the predefined readonly anydata type.
                recordType.restFieldType = new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA,
                        7,
                        true);
                TypeInitializer.loadTypeAnnotations(ServerCapabilitiesReadonly::loadAnnotations);
            }
        } finally {
            // Unlocking in finally keeps the global lock from staying held if building throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // Constituents are a map of anydata and readonly; the resolved type is a readonly map
        // whose values are themselves readonly anydata.
        fields.put("experimental", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                        PredefinedTypes.TYPE_READONLY
                },
                new BMapType(new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true),
                6, true), "experimental", 274877911073L));
        // Same shape as experimental but built from fresh objects, so the three map fields do not
        // share type instances.
        fields.put("logging", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                        PredefinedTypes.TYPE_READONLY
                },
                new BMapType(new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true),
                6, true), "logging", 274877911073L));
        // Third inline readonly anydata map, identical in structure to experimental and logging.
        fields.put("completions", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                        PredefinedTypes.TYPE_READONLY
                },
                new BMapType(new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true),
                6, true), "completions", 274877911073L));
        // The get() calls here and below may start those classes' own initialization, nested
        // inside this one under the lock already held.
        fields.put("prompts", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        $anonType$prompts$ServerCapabilities$_0.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                _ballerina_0047mcp_00581_0058$anonType$prompts$ServerCapabilities$_0___readonly_.get(), 6, true),
                "prompts", 274877911073L));
        fields.put("resources", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        $anonType$resources$ServerCapabilities$_0.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                _ballerina_0047mcp_00581_0058$anonType$resources$ServerCapabilities$_0___readonly_.get(), 6, true),
                "resources", 274877911073L));
        // tools and tasks follow the same pattern, using named capability type classes rather than
        // anonymous ones.
        fields.put("tools", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ToolsServerCapabilitiesType.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                ToolsServerCapabilitiesReadonlyType.get(), 6, true),
                "tools", 274877911073L));
        fields.put("tasks", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        TasksServerCapabilitiesType.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                TasksServerCapabilitiesReadonlyType.get(), 6, true),
                "tasks", 274877911073L));
    }
}
