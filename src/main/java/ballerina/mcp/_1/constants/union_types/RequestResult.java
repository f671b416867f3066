/*
 * Lazily builds a one-member union holding only the http Ok type. The static BUnionType is filled
 * on the first get() under the runtime's global type-initializing lock, with Ok.get() placed in
 * both the member and original-member arrays. The volatile initialized flag is set after the
 * annotations are loaded. Once it is set, every call returns the same object without locking.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.http._2.constants.type_ref_types.Ok;
import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/**
 * Holds the http:Ok reply returned for a processed JSON-RPC request.
 */
public class RequestResult {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", McpModule.module, 6, false, 0L);

    private RequestResult() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A nested get() on the thread building this union returns here with the object as it
        // stands.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // A length of 1 fits the single Ok slot that createMembers writes.
                Type[] createdTypes = new Type[1];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[1];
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
     * Ok.get() is called once for each array, and its result goes in slot 0 of each.
     */
    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = Ok.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = Ok.get();
    }
}
