/*
 * Builds, on first demand, the runtime record type for audio content: a type field limited to one
 * value, string data and mimeType, an annotations field and anydata rest fields. get() fills the
 * shared recordType once under the runtime's global type-initialization lock, attaching the
 * fields, the rest type and a readonly intersection, then hands loadAnnotations to
 * TypeInitializer. Only loadAnnotations sets initialized, so until it has run, callers still go
 * through the lock path.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.AudioType;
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

public class AudioContent {

    /**
     * Set only in loadAnnotations; once true, get() returns at once without touching the lock.
     */
    private static volatile boolean initialized = false;

    /**
     * True while the locking thread is filling in recordType, so a nested call from that same
     * thread returns the partial type instead of starting the build again.
     */
    private static volatile boolean initializing = false;

    /**
     * Created with no fields when the class loads; get() fills this same instance in place, so a
     * reference handed out during a nested call is the finished type once the build completes.
     */
    public static final BRecordType recordType = new BRecordType("AudioContent",
        "AudioContent", McpModule.module, 1L, false, 6);

    private static void addFields(LinkedHashMap fields) {
        // A one-element set makes the finite type accept only the AudioType value in the type
        // field.
        Set set = new LinkedHashSet<>();
        set.add(AudioType.value);
        fields.put("type", new BField(
            new BFiniteType("", "", set, 6), "type", 274877907201L));
        fields.put("data", new BField(PredefinedTypes.TYPE_STRING, "data", 274877907201L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877907201L));

        fields.put("annotations", new BField(
            ballerina.mcp._1.constants.type_ref_types.Annotations.get(), "annotations", 274877911041L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    private AudioContent() {
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A type resolved inside this get(), such as the readonly counterpart, can lead back here
        // on the same thread; returning the half-built record breaks that cycle.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking because another thread may have finished the build while
            // this one waited for the lock.
            if (initialized) {
                return recordType;
            }
            initializing = true;

            LinkedHashMap fields = new LinkedHashMap();
            addFields(fields);

            recordType.setFields(fields);
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            // The immutable form is the intersection of this record's type reference with
            // readonly, and AudioContentReadonly supplies its effective type.
            recordType.setImmutableType(new BIntersectionType("",
                    McpModule.module, new Type[] {ballerina.mcp._1.constants.type_ref_types.AudioContent.get(),
                PredefinedTypes.TYPE_READONLY},
                AudioContentReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(AudioContent::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }
}
