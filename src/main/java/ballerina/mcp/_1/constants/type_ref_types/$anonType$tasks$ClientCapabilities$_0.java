/*
 * Lazily points the type reference $anonType$tasks$ClientCapabilities$_0 in McpModule.module at
 * the record type from TasksClientCapabilitiesType.get(), once, under the runtime's global
 * type-initialization lock. get sets the flags itself after calling
 * TypeInitializer.loadTypeAnnotations with no arguments, after which later calls return without
 * locking.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class $anonType$tasks$ClientCapabilities$_0 {

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * The same instance is returned throughout; the build only assigns its referred type.
     */
    private static BTypeReferenceType type =
            new BTypeReferenceType("$anonType$tasks$ClientCapabilities$_0", McpModule.module, 6, false);

    private $anonType$tasks$ClientCapabilities$_0() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup from the initializing thread gets the type being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Rechecked under the lock so a thread that waited on lock() returns the type another
            // thread already built.
            if (initialized) {
                return type;
            }
            initializing = true;

            // A same-thread re-entry into get during this lookup sees initializing set and gets
            // this same reference back.
            type.setReferredType(ballerina.mcp._1.types.record_types.TasksClientCapabilitiesType.get());
            TypeInitializer.loadTypeAnnotations();
            // Marked done only after the referred type is set, so a lock-free reader seeing true
            // finds a complete reference.
            initialized = true;
            initializing = false;
        }
        finally {
            // finally frees the global lock on every exit from the try block.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
