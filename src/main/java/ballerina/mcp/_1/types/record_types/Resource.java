/*
 * Lazily builds the runtime description of the Resource record. One shared BRecordType is created
 * empty when the class loads. The first get() call fills in its eight fields and an anydata rest
 * type while holding the runtime's global type-initialization lock. Annotations are attached
 * afterwards through loadAnnotations, which is the only place the loaded flag becomes true.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.IconItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Resource {

    private Resource() {
    }

    /**
     * Allocated before its fields exist, so the same object can be handed out while it is still
     * being filled in.
     */
    public static final BRecordType resourceType = new BRecordType("Resource", "Resource", McpModule.module, 1L, false, 6);
    private static volatile boolean resourceLoaded = false;
    private static volatile boolean resourceLoading = false;

    /**
     * Callback handed to TypeInitializer. Besides attaching annotations, it ends the loading
     * phase, so until it runs, get() keeps taking the locked path.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, resourceType);
        resourceLoaded = true;
        resourceLoading = false;
    }

    public static BRecordType get() {
        if (resourceLoaded) {
            return resourceType;
        }

        // A same-thread re-entry during the build gets the partly built instance instead of
        // recursing, for example when a field type's own get() leads back here. Other threads also
        // see loading set, but they fall through to lock() and wait.
        if (resourceLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return resourceType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking, because another thread may have finished the build
            // while this one waited.
            if (resourceLoaded) {
                return resourceType;
            }

            resourceLoading = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            resourceType.setFields(fields);
            // Fields beyond the eight listed are accepted if their values are anydata.
            resourceType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            TypeInitializer.loadTypeAnnotations(Resource::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return resourceType;
    }

    private static void addFields(LinkedHashMap fields) {
        // uri and name carry one flag value, and the other six fields share a different one.
        fields.put("uri", new BField(PredefinedTypes.TYPE_STRING, "uri", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877911041L));
        fields.put("annotations", new BField(ballerina.mcp._1.constants.type_ref_types.Annotations.get(), "annotations", 274877911041L));
        fields.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877911041L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911041L));
        fields.put("icons", new BField(IconItemArray.type, "icons", 274877911041L));
    }
}
