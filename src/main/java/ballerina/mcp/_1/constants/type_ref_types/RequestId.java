/*
 * Lazily resolves the RequestId type reference to the union from RequestIdUnionType. Marking it
 * loaded is left to loadAnnotations, which the runtime is given as the annotation-loading step.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestIdUnionType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class RequestId {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("RequestId", McpModule.module, 6, true);

    private RequestId() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // A nested get() on the initializing thread returns the reference before it is resolved. A
        // get() on any other thread falls through and waits for the lock.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have completed setup while this one was blocked on lock(), so the
            // flag is tested again.
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(RequestIdUnionType.get());
                TypeInitializer.loadTypeAnnotations(RequestId::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Annotations are processed for typeRef first, and only then is the reference marked loaded.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, typeRef);
        typeLoaded = true;
        typeLoading = false;
    }

}
