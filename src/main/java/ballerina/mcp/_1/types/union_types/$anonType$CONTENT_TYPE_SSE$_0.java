/*
 * Sets up, on first request, a type reference whose referred type is a finite type with the single
 * member EventStreamMediaType.value. get performs the setup once under the runtime's global
 * type-initializing lock, and loadAnnotations, handed to TypeInitializer.loadTypeAnnotations,
 * processes annotations from AnnotationData and then sets initialized. The two volatile flags
 * carry this progress between threads and between the two methods.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.EventStreamMediaType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the single shared reference type for the CONTENT_TYPE_SSE finite type, which allows just
 * one constant value.
 */
public class $anonType$CONTENT_TYPE_SSE$_0 {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * One reference object for the class lifetime; get fills in what it refers to.
     */
    private static BTypeReferenceType type =
            new BTypeReferenceType("$anonType$CONTENT_TYPE_SSE$_0", McpModule.module,
                                   6, true);
    private $anonType$CONTENT_TYPE_SSE$_0() {}

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup from the initializing thread gets the type being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Skips the build if another thread finished it while this one was blocked.
            if (initialized) {
                return type;
            }
            initializing = true;

            Set set = new LinkedHashSet<>();
            set.add(EventStreamMediaType.value);
            // Only EventStreamMediaType.value belongs to this finite type.
            type.setReferredType(new BFiniteType("$anonType$CONTENT_TYPE_SSE$_0", "CONTENT_TYPE_SSE", set, 6));

            TypeInitializer.loadTypeAnnotations($anonType$CONTENT_TYPE_SSE$_0::loadAnnotations);
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

}
