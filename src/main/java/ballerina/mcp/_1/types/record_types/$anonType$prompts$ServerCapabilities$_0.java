/*
 * Builds the record type for the prompts entry of server capabilities: an optional boolean
 * listChanged plus anydata rest fields. The static type is allocated at class load and completed
 * in get(). get() uses double-checked locking on the runtime's global type-initialization lock to
 * fill fields, set the rest type and attach a readonly intersection as the immutable type.
 * Completion is signalled only by loadAnnotations, which the TypeInitializer is handed at the end
 * of get().
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code prompts$ServerCapabilities$_0}.
 */
public class $anonType$prompts$ServerCapabilities$_0 {
        
    /**
     * Fast-path flag read outside the lock; volatile makes the write in loadAnnotations visible to
     * all threads.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks a build in progress so a recursive get() from the building thread can skip straight to
     * returning type.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$prompts$ServerCapabilities$_0 () {}

    /**
     * Called through TypeInitializer after get() has set fields and the immutable type; it
     * processes annotation data against type, then flips both flags.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| boolean listChanged?; anydata...; |}",
            "$anonType$prompts$ServerCapabilities$_0",
            McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Without this return, the nested get() in the readonly block below would restart the
        // build on the thread that owns the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // The anydata rest type mirrors the anydata... part of the description string, so keys
            // beyond listChanged are accepted.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            {
                Module module = McpModule.module;
                // Element 0 comes from a recursive get(), which returns this same partly built
                // instance through the early return above.
                Type[] types = new Type[]{
$anonType$prompts$ServerCapabilities$_0.get(), 
                        PredefinedTypes.TYPE_READONLY
                };
                recordType.setImmutableType(new BIntersectionType("", module, types, _ballerina_0047mcp_00581_0058$anonType$prompts$ServerCapabilities$_0___readonly_.get(), 6, true));
            }

            TypeInitializer.loadTypeAnnotations($anonType$prompts$ServerCapabilities$_0::loadAnnotations);

        } finally {
            // Unlocking in finally keeps a failure here from blocking every other type
            // initialization that needs the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The only declared field, optional per the ? in the description string.
        fields.put("listChanged", new BField(PredefinedTypes.TYPE_BOOLEAN, "listChanged", 274877911041L));
    }
}
