/*
 * Builds the anonymous union RequestId | (), used where a request id may be absent. Its flattened
 * members are string, int and nil, while its original members keep RequestId as one entry plus
 * nil, so the two arrays differ in length. get() fills both lazily under the global
 * type-initialization lock, like the other unions here.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.RequestId;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class RequestIdOrNullUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", McpModule.module, 7, false, 32L);

    private RequestIdOrNullUnionType() {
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
                initializing = true;
                // Three slots are needed because RequestId expands to string and int; the original
                // array below needs only two.
                Type[] createdTypes = new Type[3];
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

    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = PredefinedTypes.TYPE_STRING;
        createdTypes[1] = PredefinedTypes.TYPE_INT;
        createdTypes[2] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] createdTypes) {
        // The reference type RequestId stays a single entry here, in contrast to the expanded list
        // in createMembers.
        createdTypes[0] = RequestId.get();
        createdTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
