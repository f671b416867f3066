/*
 * Builds, once and on demand, the runtime form of an open record for a JSON-RPC style error: a
 * required int code, a required string message, an optional anydata data field, and anydata rest
 * fields. It also builds an intersection of the record with readonly. get() does this work under
 * the runtime's global type-initializing lock and then passes loadAnnotations to the type
 * initializer. loadAnnotations sets the flags that let later calls return without locking.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class JsonRpcErrorRecord {

    private JsonRpcErrorRecord() {}

    /**
     * Set only after annotations are processed, so a true value means the fields, rest type and
     * immutable type are all in place.
     */
    private static volatile boolean initialized;
    /**
     * Marks a build in progress, so the nested get() inside the build returns instead of starting
     * over.
     */
    private static volatile boolean initializing;

    public static final BRecordType type = new BRecordType(
        "record {| int code; string message; anydata data?; anydata...; |}", "$anonType$'error$JsonRpcError$_0",
        McpModule.module, 2049L, false, 6
    );

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call while this thread is initializing gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Needed after the lock: a thread that waited may find the type already finished by
            // another.
            if (!initialized) {
                // Set before the nested get() below so that call takes the re-entrant return.
                initializing = true;
                BRecordType t = type;
                LinkedHashMap map = new LinkedHashMap<>();
                // Insertion order is kept, so the fields appear as code, message, data.
                addFields(map);
                t.setFields(map);
                t.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                Module module = McpModule.module; Type[] types = new Type[(int) 2L];
                // Comes back through the re-entrant path with this same unfinished type, making it
                // the first intersection member.
                types[(int) 0L] = get();
                types[(int) 1L] = PredefinedTypes.TYPE_READONLY;
                t.setImmutableType(new BIntersectionType("", module, types, JsonRpcErrorRecordReadonly.get(), 6, true));

                TypeInitializer.loadTypeAnnotations(JsonRpcErrorRecord::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap map) {
        // code and message share one flag value, and data, the only field marked ? in the
        // descriptor, uses another, the same value the optional fields of the capability records
        // use.
        map.put("code",
            new BField(PredefinedTypes.TYPE_INT, "code", 274877907201L));
        map.put("message",
            new BField(PredefinedTypes.TYPE_STRING, "message", 274877907201L));
        map.put("data",
            new BField(PredefinedTypes.TYPE_ANYDATA, "data", 274877911041L));
    }

}
