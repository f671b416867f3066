/*
 * Lazily builds the union of the readonly text-resource and blob-resource record types.
 * ResourceUnionType.get() calls this get() while it holds the runtime's global type-initializing
 * lock, so this build can nest inside that one. The shared BUnionType is filled once, with
 * matching member and original-member arrays, and is marked ready by a volatile flag written after
 * the annotations are loaded. Later calls return it without locking.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.BlobResourceContentsReadonly;
import ballerina.mcp._1.types.record_types.TextResourceContentsReadonly;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Holds the readonly form of the TextResourceContents | BlobResourceContents union.
 */
public class ReadonlyResourceUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", McpModule.module, 6, false, 0L);

    private ReadonlyResourceUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // When the building thread reaches this get() again through a member's construction, it
        // receives the union as it stands rather than starting over.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] createdTypes = new Type[2];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Slot 0 is the readonly text-resource record and slot 1 the readonly blob-resource record, in
     * the same order in both arrays.
     */
    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = TextResourceContentsReadonly.get();
        createdTypes[1] = BlobResourceContentsReadonly.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = TextResourceContentsReadonly.get();
        createdTypes[1] = BlobResourceContentsReadonly.get();
    }
}
