/*
 * Lazily builds the runtime record type for ImageContent. Its fields are a type field fixed to the
 * single value ImageType.value, string data and mimeType, and an annotations field of the
 * Annotations reference type, with anydata as the rest field type. get fills the shared recordType
 * once under the global type lock, attaches its read-only intersection, and then hands
 * loadAnnotations to TypeInitializer. Only that callback sets initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ImageType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ImageContent {

    private ImageContent() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created eagerly and final, so the same instance can be handed to re-entrant callers before
     * its fields exist. get changes this object in place and never replaces it.
     */
    public static final BRecordType recordType = new BRecordType("ImageContent", "ImageContent", McpModule.module, 1L, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return recordType;
            }

            initializing = true;
{
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                // Built after the fields are set. Resolving the ImageContent reference type and
                // ImageContentReadonly may call back into this get on the same thread, which then
                // receives recordType through the re-entrant branch instead of building again.
                recordTypeRef.setImmutableType(new BIntersectionType("", McpModule.module,
                        new Type[]{ballerina.mcp._1.constants.type_ref_types.ImageContent.get(), PredefinedTypes.TYPE_READONLY},
                        ImageContentReadonly.get(),
                        6, true));
                TypeInitializer.loadTypeAnnotations(ImageContent::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(LinkedHashMap fields) {
        // A one-element set makes the finite type admit exactly one value, so type can hold
        // nothing but ImageType.value.
        Set fp_type = new LinkedHashSet<>();
        fp_type.add(ImageType.value);
        fields.put("type", new BField(new BFiniteType("", "", fp_type, 6) , "type", 274877907201L));
        fields.put("data", new BField(PredefinedTypes.TYPE_STRING , "data", 274877907201L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING , "mimeType", 274877907201L));
        // Annotations.get() runs while the global lock is still held. The lock tracks its holding
        // thread, so a nested get on this thread that reaches the lock takes it again rather than
        // waiting.
        fields.put("annotations", new BField(ballerina.mcp._1.constants.type_ref_types.Annotations.get() , "annotations", 274877911041L));
    }
}
