/*
 * Resolves the ProgressToken type reference to the union from ProgressTokenUnion. The work happens
 * under the global initialization lock, and loadAnnotations finishes setup by processing
 * annotations and setting the loaded flag.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ProgressTokenUnion;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ProgressToken {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("ProgressToken", McpModule.module, 6, true);

    private ProgressToken() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Prevents recursion when building the union leads back to ProgressToken.get() on the same
        // thread, which already holds the lock.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Double-checked under the lock, so only the first thread to acquire it builds and
            // binds the union.
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ProgressTokenUnion.get());
                TypeInitializer.loadTypeAnnotations(ProgressToken::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * This is the only place typeLoaded is set for this type, and it happens only after annotation
     * processing on typeRef.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, typeRef);
        typeLoaded = true;
        typeLoading = false;
    }

}
