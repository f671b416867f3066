/*
 * Lazily points the ResourceLink type reference at the ResourceLink record type. It builds the
 * record type once under the global type-initialization lock and reuses the same reference
 * afterwards.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class ResourceLink {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    /**
     * The reference exists from class load onward, so other types can refer to ResourceLink before
     * it is resolved.
     */
    private static BTypeReferenceType typeRef = new BTypeReferenceType("ResourceLink", McpModule.module, 6, false);

    private ResourceLink() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // A request on the initializing thread returns early instead of rebuilding, which breaks
        // self-referential cycles through the record type.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                typeRef.setReferredType(ballerina.mcp._1.types.record_types.ResourceLink.get());
                TypeInitializer.loadTypeAnnotations();
                typeLoaded = true;
                typeLoading = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

}
