/*
 * Defines the runtime type of the closed anonymous record holding an optional int ttl for
 * task-related tool-call parameters. get() builds the shared instance once under the global
 * type-initialization lock: it installs the single field, sets no rest field, and attaches a
 * read-only intersection type whose first member is this very type. That self-reference is why
 * re-entry matters: the inner get() call finds initializing true and the lock held by its own
 * thread, and returns the partly built instance instead of deadlocking or recursing.
 * loadAnnotations then marks the type initialized.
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

public class TaskCallToolParamsType {
    private TaskCallToolParamsType() {}

    /**
     * Ends the build; later get() calls return at the first check without touching the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Sealed with true, consistent with the null rest field, so a value may carry only ttl.
     */
    public static final BRecordType type = new BRecordType("record {| int ttl?; |}", "$anonType$task$CallToolParams$_0", McpModule.module, 2049L, true, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            // Reached from the self-referencing get() inside setImmutableType, where this thread
            // holds the lock.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Guards against a second build by a thread that queued on the lock.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.TaskCallToolParamsType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.TaskCallToolParamsType.addFields(fields);
            type.setFields(fields);
            // No rest field: any key besides ttl is outside this type.
            type.restFieldType = null;
            // Trace: get() on a fresh class sets initializing, then this line calls get() again;
            // initialized is false, initializing is true and the lock is ours, so it returns the
            // same object before fields are final.
            type.setImmutableType(new BIntersectionType("", McpModule.module,new Type[]{ballerina.mcp._1.types.record_types.TaskCallToolParamsType.get(), PredefinedTypes.TYPE_READONLY},TaskCallToolParamsReadonlyType.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.TaskCallToolParamsType::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        // ttl is typed as a Ballerina int.
        fields.put("ttl", new BField(PredefinedTypes.TYPE_INT, "ttl", 274877911041L));
    }
}
