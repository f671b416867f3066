/*
 * Builds the union type RequestId as string | int. Both member arrays hold the two predefined
 * types in the same order, since neither member expands further, and get() fills them once under
 * the global type-initialization lock.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class RequestIdUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * RequestIdOrNullUnionType lists these same two predefined types, followed by nil, as its
     * flattened members.
     */
    public static final BUnionType type = new BUnionType("RequestId", McpModule.module, 6, false, 33L);

    private RequestIdUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before any member work, so that a nested get() from this thread takes the
                // early return.
                initializing = true;
                Type[] createdTypes = new Type[2];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                // Published only after the members and annotations are in place, so a thread that
                // sees it true on the unlocked fast path gets a complete type.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = PredefinedTypes.TYPE_STRING;
        createdTypes[1] = PredefinedTypes.TYPE_INT;
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = PredefinedTypes.TYPE_STRING;
        createdTypes[1] = PredefinedTypes.TYPE_INT;
    }
}
