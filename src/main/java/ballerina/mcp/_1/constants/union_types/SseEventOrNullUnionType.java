/*
 * Builds the anonymous union of the record type $anonType$return$getNextSseEvent$_0 and nil, so a
 * value may be either that record or (). The union is created at class load with an empty name and
 * no members. get() fills both member arrays on first use under the global type-initialization
 * lock.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.$anonType$return$getNextSseEvent$_0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class SseEventOrNullUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", McpModule.module, 7, false, 0L);

    private SseEventOrNullUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // The early return serves only the thread that holds the lock during the build; any other
        // thread waits on lock() until the build ends.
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

    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = $anonType$return$getNextSseEvent$_0.get();
        createdTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] createdTypes) {
        // The record stays one entry in both lists, so the flattened and original arrays match.
        createdTypes[0] = $anonType$return$getNextSseEvent$_0.get();
        createdTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
