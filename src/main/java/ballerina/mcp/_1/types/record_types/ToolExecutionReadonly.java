/*
 * Builds the runtime record type for a read-only ToolExecution, which holds a single taskSupport
 * field typed by the TaskSupport union. The static block creates an empty BRecordType shell, and
 * get() fills in its fields on first use under the runtime's global type-initialization lock. It
 * then hands loadAnnotations to TypeInitializer, and that callback attaches the annotations and
 * marks the type ready.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.TaskSupport;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolExecutionReadonly {
    public static final BRecordType type;

    private ToolExecutionReadonly() {
    }

    /**
     * Volatile so that the lock-free fast path in get() sees the write made by loadAnnotations on
     * another thread.
     */
    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A nested get() on the thread that is already building this type returns the partial
        // shell instead of building it again.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BRecordType temp = type;
                // LinkedHashMap keeps the fields in insertion order.
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                temp.setFields(fields);
                temp.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ToolExecutionReadonly::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
         fields.put("taskSupport", new BField(TaskSupport.get(), "taskSupport", 274877906977L));    
    }

    static {
        type = new BRecordType("(ballerina/mcp:1:ToolExecution & readonly)","(ballerina/mcp:1:ToolExecution & readonly)", McpModule.module, 33L, true, 6);
    }
}
