/*
 * Lazily builds the runtime record type for the readonly form of EmbeddedResource: a type tag
 * limited to one string value, a resource drawn from a union, and annotations, with readonly
 * anydata accepted for extra fields. The shared state is the static recordType plus two flags.
 * get() builds the type once under TypeInitializer's global lock and leaves marking it complete to
 * loadAnnotations.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ResourceType;
import ballerina.mcp._1.constants.type_ref_types.Annotations;
import ballerina.mcp._1.constants.union_types.ReadonlyResourceUnionType;
import ballerina.mcp._1.constants.union_types.ResourceUnionType;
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

public class EmbeddedResourceReadonly {

    private EmbeddedResourceReadonly() {}

    /**
     * initializing marks a build in progress, and initialized marks one finished through
     * loadAnnotations. Between the two, only the building thread may skip the lock.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);

        initialized = true;
        initializing = false;
    }

    public final static BRecordType recordType = new BRecordType("(ballerina/mcp:1:EmbeddedResource & readonly)", "(ballerina/mcp:1:EmbeddedResource & readonly)", McpModule.module, 33, false, 6);


    public static BRecordType get() {
        if (initialized) {
        return recordType;
        }
        // The lock is reentrant, so this shortcut is what prevents a same-thread nested call from
        // building the fields a second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
        return recordType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
        // Only the first thread to get the lock builds. Later waiters find initialized set,
        // provided the annotation callback has already run.
        if (!initialized) {
            initializing = true;
            LinkedHashMap fieldMap = new LinkedHashMap<>();
            EmbeddedResourceReadonly.addFields(fieldMap);
            recordType.setFields(fieldMap);
            // Set rest field type
            recordType.restFieldType = new BIntersectionType("", McpModule.module, new Type[] {PredefinedTypes.TYPE_ANYDATA, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType)PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
            // Hands completion to TypeInitializer. That call decides when loadAnnotations runs,
            // and until it does, initialized stays false.
            TypeInitializer.loadTypeAnnotations(EmbeddedResourceReadonly::loadAnnotations);
        }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        // The type field is a finite type whose only member is ResourceType.value, so a value
        // other than that constant does not match the field.
        Set typeValues = new LinkedHashSet<>();
        typeValues.add(ResourceType.value);
        fields.put("type", new BField(new BFiniteType("", "", typeValues, 6), "type", 274877907233L));
        // The resource field is the resource union intersected with readonly, with
        // ReadonlyResourceUnionType as the effective type. These get() calls may start other
        // types' initialization while this thread still holds the lock.
        fields.put("resource", new BField(new BIntersectionType("", McpModule.module, new Type[] {ResourceUnionType.get(), PredefinedTypes.TYPE_READONLY}, ReadonlyResourceUnionType.get(), 6, true), "resource", 274877907233L));
        fields.put("annotations", new BField(new BIntersectionType("", McpModule.module, new Type[] {Annotations.get(), PredefinedTypes.TYPE_READONLY}, AnnotationsReadonly.get(), 6, true), "annotations", 274877911073L));
    }
}
