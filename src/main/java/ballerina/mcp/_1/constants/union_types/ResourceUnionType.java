/*
 * Lazily builds the union of TextResourceContents and BlobResourceContents, and attaches an
 * immutable form. During the first get(), under the global type-initializing lock, the member
 * arrays are filled first. Then an intersection of this union with readonly is set as its
 * immutable type, and that intersection takes ReadonlyResourceUnionType.get() as its effective
 * type. That nested get() therefore runs inside this build. The volatile initialized flag is set
 * last, after annotations load.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.BlobResourceContents;
import ballerina.mcp._1.types.record_types.TextResourceContents;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Holds the TextResourceContents | BlobResourceContents union, with its readonly counterpart set as
 * the immutable type.
 */
public class ResourceUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", McpModule.module, 6, false, 0L);

    private ResourceUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // If building a member or the readonly counterpart leads back here on the same thread, the
        // partial union is returned instead of starting over.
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
                // The intersection references this union itself and is set only after both member
                // arrays are filled, so the union it wraps already has its members.
                // ReadonlyResourceUnionType.get() is built here if it has not been built yet.
                type.setImmutableType(new BIntersectionType("", McpModule.module, new Type[]{type, PredefinedTypes.TYPE_READONLY}, ReadonlyResourceUnionType.get(), 6, true));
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
     * Text contents occupy slot 0 and blob contents slot 1; ReadonlyResourceUnionType keeps the
     * matching readonly records in the same order.
     */
    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = TextResourceContents.get();
        createdTypes[1] = BlobResourceContents.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = TextResourceContents.get();
        createdTypes[1] = BlobResourceContents.get();
    }
}
