/*
 * Resolves the ContentBlock type reference to the union type built by ContentBlockUnionType. It
 * then passes loadAnnotations to the runtime, and that method, not get(), marks the reference
 * loaded and clears typeLoading.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ContentBlockUnionType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ContentBlock {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("ContentBlock", McpModule.module, 6, false);

    private ContentBlock() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Only the thread that holds the global lock gets the unresolved reference back here.
        // Other threads block at lock() below until setup releases it.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have finished setup while
            // this one waited.
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ContentBlockUnionType.get());
                TypeInitializer.loadTypeAnnotations(ContentBlock::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Applies the module's annotation data to typeRef and only afterwards sets typeLoaded. As a
     * result, the lock-free fast path in get() never returns a reference that has not been through
     * annotation processing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, typeRef);
        typeLoaded = true;
        typeLoading = false;
    }

}
