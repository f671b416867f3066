/*
 * Holds the runtime union ServerResult over the initialize, call-tool and list-tools result types,
 * built lazily on first get(). The union object is created at class load with no members. get()
 * fills the flattened and original member arrays, which list the same three types in the same
 * order, then loads type annotations and marks the type ready.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.CallToolResult;
import ballerina.mcp._1.constants.type_ref_types.InitializeResult;
import ballerina.mcp._1.constants.type_ref_types.ListToolsResult;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ServerResultUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("ServerResult", McpModule.module, 6, false, 1L);

    private ServerResultUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Without this check, a member's get() that led back here on the building thread would
        // find initialized false and start the member build again from inside itself.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] createdTypes = new Type[3];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[3];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // Annotations are loaded while the lock is still held and before initialized is
                // set.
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
        createdTypes[0] = InitializeResult.get();
        createdTypes[1] = CallToolResult.get();
        createdTypes[2] = ListToolsResult.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = InitializeResult.get();
        createdTypes[1] = CallToolResult.get();
        createdTypes[2] = ListToolsResult.get();
    }
}
