/*
 * Builds, once per runtime, the Ballerina record type for initialize-request params. The record
 * has a string protocolVersion, ClientCapabilities and Implementation records, an optional _meta,
 * and anydata rest fields. The static type object exists from class load but has no fields until
 * get() runs. get() takes the runtime's global type-initialization lock, fills the fields through
 * addFields, sets the rest type and hands loadAnnotations to the TypeInitializer. loadAnnotations
 * attaches module annotation data and is the only place that marks the type finished.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code params$InitializeRequest$_0}.
 */
public class $anonType$params$InitializeRequest$_0 {
        
    /**
     * Read without the lock on the fast path of get(), so it is volatile; it turns true only
     * inside loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * True while get() is building the type. Together with the lock-holder check, it lets a nested
     * get() on the same thread return the partly built type instead of building it again.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$params$InitializeRequest$_0 () {}

    /**
     * Callback given to TypeInitializer.loadTypeAnnotations; after attaching annotations it sets
     * initialized and clears initializing, so later get() calls return at once.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    /**
     * Created when the class loads, before any fields exist; get() mutates this same instance, so
     * a reference handed out during a nested call sees the fields once building ends.
     */
    public static final BRecordType type = new BRecordType(
            "record {| string protocolVersion; ballerina/mcp:1.3.0:ClientCapabilities capabilities; ballerina/mcp:1.3.0:Implementation clientInfo; ballerina/mcp:1.3.0:Meta _meta?; anydata...; |}",
            "$anonType$params$InitializeRequest$_0",
            McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // A call from the thread already building, for example through a field type that leads
        // back here, would otherwise re-enter the build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished between the
            // unlocked check and lock().
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            // LinkedHashMap keeps insertion order, so fields appear in the order addFields puts
            // them, matching the record description string.
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // Matches the anydata... rest descriptor in the type string.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            TypeInitializer.loadTypeAnnotations($anonType$params$InitializeRequest$_0::loadAnnotations);

        } finally {
            // Released in finally so a failure while resolving field types does not leave the
            // global lock held against every other type initialization.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("protocolVersion", new BField(PredefinedTypes.TYPE_STRING, "protocolVersion", 274877907201L));
        // Field types come from other types' get() methods, which may run their own initialization
        // under the same global lock this thread already holds.
        fields.put("capabilities", new BField(ballerina.mcp._1.constants.type_ref_types.ClientCapabilities.get(), "capabilities", 274877907201L));
        fields.put("clientInfo", new BField(ballerina.mcp._1.constants.type_ref_types.Implementation.get(), "clientInfo", 274877907201L));
        fields.put("_meta", new BField(ballerina.mcp._1.constants.type_ref_types.Meta.get(), "_meta", 274877911041L));
    }
}
