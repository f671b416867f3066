/*
 * Builds the record type for the resources entry of server capabilities: optional boolean
 * subscribe and listChanged fields plus anydata rest fields. The type object is made when the
 * class loads. get() completes it once under the runtime's global type-initialization lock:
 * fields, rest type, then a readonly intersection set as its immutable form. Building that
 * intersection calls get() on this class again, and the same-thread check at the top of get()
 * returns the partial instance. loadAnnotations, registered last, attaches annotations and marks
 * the type finished.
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
 * Prepares Ballerina record type for {@code resources$ServerCapabilities$_0}.
 */
public class $anonType$resources$ServerCapabilities$_0 {
        
    /**
     * Checked without locking on every call, hence volatile; set only in loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * Lets the thread that is building the type short-circuit nested get() calls.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$resources$ServerCapabilities$_0 () {}

    /**
     * Runs through TypeInitializer once fields and the immutable type exist; after processing
     * annotations for type it publishes completion.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| boolean subscribe?; boolean listChanged?; anydata...; |}",
            "$anonType$resources$ServerCapabilities$_0",
            McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // If this thread holds the lock while initializing, it is mid-build; returning type here
        // stops the recursive get() in the readonly block from looping.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A second thread blocked on lock() may find the work already finished.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            // Insertion order is kept, so subscribe comes before listChanged as in the description
            // string.
            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            {
                Module module = McpModule.module;
                // Intersection of this record and readonly; its first element is this same
                // instance, reached through the re-entrant get().
                Type[] types = new Type[]{
$anonType$resources$ServerCapabilities$_0.get(), 
                        PredefinedTypes.TYPE_READONLY
                };
                // The readonly counterpart comes from a separate class; the intersection built on
                // it becomes the immutable form of this record.
                recordType.setImmutableType(new BIntersectionType("", module, types, _ballerina_0047mcp_00581_0058$anonType$resources$ServerCapabilities$_0___readonly_.get(), 6, true));
            }

            TypeInitializer.loadTypeAnnotations($anonType$resources$ServerCapabilities$_0::loadAnnotations);

        } finally {
            // Unlocking in finally means an exception during field or intersection setup still
            // frees the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("subscribe", new BField(PredefinedTypes.TYPE_BOOLEAN, "subscribe", 274877911041L));
        fields.put("listChanged", new BField(PredefinedTypes.TYPE_BOOLEAN, "listChanged", 274877911041L));
    }
}
