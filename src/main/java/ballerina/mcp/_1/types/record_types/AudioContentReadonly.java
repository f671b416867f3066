/*
 * Lazily builds the runtime record type for the read-only AudioContent record. It has a type field
 * limited to one audio value, data and mimeType strings, an annotations field, and a rest-field
 * type of anydata & readonly. get() builds the fields under the global TypeInitializer lock and
 * marks the type ready only when loadAnnotations runs. Building the annotations field calls
 * Annotations.get() and AnnotationsReadonly.get(), so this type's construction triggers theirs
 * inside the same locked section.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.AudioType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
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

public class AudioContentReadonly {
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType
            recordType = new BRecordType("(ballerina/mcp:1:AudioContent & readonly)",
            "(ballerina/mcp:1:AudioContent & readonly)", McpModule.module, 33L, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A nested request from the initializing thread gets the type while it is still being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Fields are added to the record before the rest-field type is set and before
            // loadAnnotations is handed over, so loadAnnotations works on a record whose fields
            // are already in place.
            if (!initialized) {
                initializing = true;

                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // Extra, undeclared fields must be anydata & readonly; the intersection's
                // effective type is the predefined read-only anydata.
                recordType.restFieldType =
                        new BIntersectionType("", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(AudioContentReadonly::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    /**
     * The LinkedHashMap's insertion order fixes the field order as type, data, mimeType,
     * annotations.
     */
    private static void addFields(LinkedHashMap fields) {

        // A single-member finite type, so the type field accepts only AudioType.value;
        // LinkedHashSet keeps members in insertion order.
        Set typeValues = new LinkedHashSet<>();
        typeValues.add(AudioType.value);
        fields.put("type", new BField(new BFiniteType("", "", typeValues, 6), "type", 274877907233L));
        fields.put("data", new BField(PredefinedTypes.TYPE_STRING, "data", 274877907233L));
        fields.put("mimeType", new BField(PredefinedTypes.TYPE_STRING, "mimeType", 274877907233L));
        // Pulls in both the Annotations reference type and its read-only form, which may build
        // AnnotationsReadonly while this lock is held.
        fields.put("annotations", new BField(new BIntersectionType("", McpModule.module, new Type[]{
                ballerina.mcp._1.constants.type_ref_types.Annotations.get(),
                PredefinedTypes.TYPE_READONLY}, AnnotationsReadonly.get(), 6, true),
                "annotations", 274877911073L));
    }

    private AudioContentReadonly() {
    }
}
