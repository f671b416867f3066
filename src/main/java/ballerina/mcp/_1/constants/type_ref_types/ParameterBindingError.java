/*
 * Resolves the ParameterBindingError type reference to the error type built by the error_types
 * ParameterBindingError class. Once that is done, it lets the runtime call loadAnnotations, which
 * completes setup by marking the reference loaded.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ParameterBindingError {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("ParameterBindingError", McpModule.module, 4, true);

    private ParameterBindingError() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // The thread that is mid-setup gets the reference with whatever referred type has been set
        // so far. All other threads wait on the lock.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ballerina.mcp._1.types.error_types.ParameterBindingError.get());
                // The flags are not set here; typeLoaded becomes true only once loadAnnotations
                // has run.
                TypeInitializer.loadTypeAnnotations(ParameterBindingError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Attaches the module's annotation data to typeRef and then sets the flags, so annotations are
     * in place before any lock-free read sees the type as loaded.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, typeRef);
        typeLoaded = true;
        typeLoading = false;
    }

}
