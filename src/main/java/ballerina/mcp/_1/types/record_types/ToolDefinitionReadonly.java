/*
 * Constructs, on the first call to get(), the runtime record type for a readonly tool definition,
 * then keeps it in recordType. Under TypeInitializer's global lock, addFields builds eight fields
 * in insertion order. Several of them are readonly intersections whose resolved types come from
 * other classes' get() methods. get() then sets a readonly anydata rest-field type and hands
 * loadAnnotations to TypeInitializer; the type counts as finished only once that callback has set
 * initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.ReadonlyIconArrayType;
import ballerina.mcp._1.constants.array_types.IconItemArray;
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

public class ToolDefinitionReadonly {

    /**
     * Volatile flag read without locking; once loadAnnotations sets it, get() skips the lock
     * entirely.
     */
    private static volatile boolean initialized = false;
    /**
     * Guards against rebuilding when a field type's get() calls back into this class on the same
     * thread.
     */
    private static volatile boolean initializing = false;

    /**
     * The one instance every caller receives; get() fills its field map and rest type in place.
     */
    public static final BRecordType recordType = new BRecordType(
            "(ballerina/mcp:1:ToolDefinition & readonly)",
            "(ballerina/mcp:1:ToolDefinition & readonly)",
            McpModule.module,
            33L,
            false,
            6
    );

    private ToolDefinitionReadonly() {
    }

    /**
     * Only here do the two flags leave their building state, so initialized waits on
     * TypeInitializer running this callback.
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
            // A second check after acquiring the lock keeps a waiting thread from overwriting
            // fields already built.
            if (!initialized) {
                initializing = true;
                recordType.setFields(new LinkedHashMap<String, Field>() {{
                    addFields(this);
                }});
                // Extra fields beyond those in addFields must be readonly anydata.
                recordType.restFieldType = new BIntersectionType("",
                        McpModule.module,
                        new Type[]{
                                PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY
                        },
                        (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA,
                        7,
                        true);
                // Registered after the fields and rest type are in place, so annotation processing
                // sees the complete record.
                TypeInitializer.loadTypeAnnotations(ToolDefinitionReadonly::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911073L));
        // The intersection lists JsonSchema and readonly as constituents; the separate readonly
        // JsonSchema class supplies the type it resolves to.
        fields.put("inputSchema", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ballerina.mcp._1.constants.type_ref_types.JsonSchema.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                _ballerina_0047mcp_00581_0058JsonSchema___readonly_.get(), 6, true), "inputSchema", 274877907233L));
        fields.put("execution", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ballerina.mcp._1.constants.type_ref_types.ToolExecution.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                ToolExecutionReadonly.get(), 6, true), "execution", 274877911073L));
        // outputSchema takes the same JsonSchema types as inputSchema, obtained through the same
        // get() calls.
        fields.put("outputSchema", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ballerina.mcp._1.constants.type_ref_types.JsonSchema.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                _ballerina_0047mcp_00581_0058JsonSchema___readonly_.get(), 6, true), "outputSchema", 274877911073L));
        // Nested get() calls for execution and annotations may build ToolExecutionReadonly and
        // ToolAnnotationsReadonly first, on this thread under the held lock.
        fields.put("annotations", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        ballerina.mcp._1.constants.type_ref_types.ToolAnnotations.get(),
                        PredefinedTypes.TYPE_READONLY
                },
                ToolAnnotationsReadonly.get(), 6, true), "annotations", 274877911073L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907233L));
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911073L));
        // Unlike the other intersections, icons uses static type constants instead of get(), so no
        // nested initialization runs for it.
        fields.put("icons", new BField(new BIntersectionType("",
                McpModule.module,
                new Type[]{
                        IconItemArray.type,
                        PredefinedTypes.TYPE_READONLY
                },
                ReadonlyIconArrayType.type, 6, true), "icons", 274877911073L));
    }
}
