/*
 * Builds the runtime record type for the Annotations record of the mcp module once and gives every
 * caller the same BRecordType instance. The static instance exists from class load but has no
 * fields; get() fills in its three fields, leaves it with no rest field, attaches a read-only
 * intersection type, and hands loadAnnotations to TypeInitializer. Only loadAnnotations sets
 * initialized, so until it runs, initializing is what lets the building thread re-enter get()
 * without blocking. All building happens under the global type-initialization lock.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.AudienceArrayType;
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

public class Annotations {
    private Annotations() {}

    /**
     * Applies the annotation data to the shared type, then flips the flags. initialized is set
     * before initializing is cleared, so a reader never sees both false once a build has begun.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Both flags are volatile so the unlocked fast-path checks in get() see writes made by the
     * thread that built the type.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Created with no fields; get() mutates this same object in place, so a reference taken early
     * is the one that ends up complete. The true argument pairs with the null rest field set in
     * get().
     */
    public static final BRecordType type = new BRecordType("Annotations", "Annotations", McpModule.module, 1L, true, 6);

    public static BRecordType get() {
        // Fast path without the lock once loadAnnotations has run.
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            // Returns the half-built type only when this thread owns the lock; any other thread
            // falls through and waits on lock() below.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.Annotations.type;
            // Insertion order is kept, so fields stay in declaration order: audience, priority,
            // lastModified.
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.Annotations.addFields(fields);
            type.setFields(fields);
            // A null rest field means no extra fields beyond the three declared ones.
            type.restFieldType = null;
            // The first member comes from the type_ref_types Annotations class, not this one;
            // AnnotationsReadonly.get() runs its own initialization while this thread still holds
            // the lock.
            type.setImmutableType(new BIntersectionType("", McpModule.module,new Type[]{ballerina.mcp._1.constants.type_ref_types.Annotations.get(), PredefinedTypes.TYPE_READONLY},AnnotationsReadonly.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.Annotations::loadAnnotations);
        } finally {
            // Released in finally so an exception during the build does not leave every other type
            // initializer blocked.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        // Each field gets the same flag value; the types follow the declaration: an audience
        // array, a decimal priority and a string lastModified.
        fields.put("audience", new BField(AudienceArrayType.type, "audience", 274877911041L));
        fields.put("priority", new BField(PredefinedTypes.TYPE_DECIMAL, "priority", 274877911041L));
        fields.put("lastModified", new BField(PredefinedTypes.TYPE_STRING, "lastModified", 274877911041L));
    }
}
