/*
 * Lazily builds the runtime record type for Implementation. It has six declared fields: the
 * strings version, description, websiteUrl, name and title, plus icons as an icon-item array, with
 * anydata as the rest field type. get fills the shared recordType once under the runtime's global
 * type lock and links its read-only intersection. loadAnnotations, passed to TypeInitializer, then
 * applies the module's annotation data and marks the type ready.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.IconItemArray;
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

public class Implementation {

    private Implementation() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("Implementation", "Implementation", McpModule.module, 1L, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Every branch returns the same recordType instance. A caller that arrives before
     * initialization is done and does not hold the lock waits on it, then either sees initialized
     * or builds the type itself.
     */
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

            // Set before any nested get calls, so that a call looping back into this class from
            // the same thread takes the early return instead of running the build again.
            initializing = true;
{
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                recordTypeRef.setImmutableType(new BIntersectionType("", McpModule.module,
                        new Type[]{ballerina.mcp._1.constants.type_ref_types.Implementation.get(), PredefinedTypes.TYPE_READONLY},
                        _ballerina_0047mcp_00581_0058Implementation___readonly_.get(),
                        6, true));
                TypeInitializer.loadTypeAnnotations(Implementation::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    /**
     * The map keeps the order of these puts, so the fields are listed as version, description,
     * websiteUrl, name, title, icons, not in alphabetical order.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("version", new BField(PredefinedTypes.TYPE_STRING , "version", 274877907201L));
        fields.put("description", new BField(PredefinedTypes.TYPE_STRING , "description", 274877911041L));
        fields.put("websiteUrl", new BField(PredefinedTypes.TYPE_STRING , "websiteUrl", 274877911041L));
        fields.put("name", new BField(PredefinedTypes.TYPE_STRING , "name", 274877907201L));
        fields.put("title", new BField(PredefinedTypes.TYPE_STRING , "title", 274877911041L));
        fields.put("icons", new BField(IconItemArray.type , "icons", 274877911041L));
    }
}
