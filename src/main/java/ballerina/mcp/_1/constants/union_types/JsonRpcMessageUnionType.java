/*
 * Holds the runtime union type JsonRpcMessage, made of the JSON-RPC request, notification, error
 * and response types, and fills its members on first use. get() follows a lock-guarded lazy build:
 * a fast return once initialized, a return of the unfinished type to the thread already building
 * it, and otherwise a build under the global type lock. The flattened and original member lists
 * hold the same four types in the same order.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcError;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcNotification;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcRequest;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcResponse;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonRpcMessageUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("JsonRpcMessage", McpModule.module, 6, false, 1L);

    private JsonRpcMessageUnionType() {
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
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (!initialized) {
                initializing = true;
                Type[] createdTypes = new Type[4];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[4];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally, so if a member lookup throws, the lock is freed, initialized
            // stays false and a later call tries the build again.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = JsonRpcRequest.get();
        createdTypes[1] = JsonRpcNotification.get();
        createdTypes[2] = JsonRpcError.get();
        createdTypes[3] = JsonRpcResponse.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = JsonRpcRequest.get();
        createdTypes[1] = JsonRpcNotification.get();
        createdTypes[2] = JsonRpcError.get();
        createdTypes[3] = JsonRpcResponse.get();
    }
}
