/*
 * Resolves the JsonRpcMessage type reference to the union from JsonRpcMessageUnionType. It hands
 * annotation processing to the runtime through loadAnnotations, which is where the loaded flag is
 * finally set.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.JsonRpcMessageUnionType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class JsonRpcMessage {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("JsonRpcMessage", McpModule.module, 6, false);

    private JsonRpcMessage() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Lets a recursive request from the thread that is building this type return early.
        // Without this, a union member that refers back to JsonRpcMessage would rebuild it.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after acquiring the lock, because the fast-path read above may be stale by
            // the time the lock is granted.
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(JsonRpcMessageUnionType.get());
                TypeInitializer.loadTypeAnnotations(JsonRpcMessage::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Processes the annotations for typeRef before setting the flags. Until this runs, typeLoaded
     * stays false and other threads keep going through the locked path.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, typeRef);
        typeLoaded = true;
        typeLoading = false;
    }

}
