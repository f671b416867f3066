/*
 * Defines the runtime union SessionMode over three single-value finite types, for the auto,
 * stateless and stateful mode strings. The static block creates the union empty, and get() fills
 * its resolved and original member arrays once under the global type-initialization lock.
 * TypeInitializer then runs loadAnnotations, which attaches the annotations and sets the
 * initialized flag that the lock-free fast path checks.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.AutoString;
import ballerina.mcp.constants.strings.StatefulModeString;
import ballerina.mcp.constants.strings.StatelessMode;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class SessionMode {
    public static final BUnionType type;

    private SessionMode() {
    }

    /**
     * Volatile because the fast path reads it without the lock; it turns true only inside
     * loadAnnotations.
     */
    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Only the thread that holds the lock while building may take this shortcut; any other
        // thread waits on the lock below.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType temp = type;
                Type[] memTypes = new Type[3];
                createMembers$SessionMode0(memTypes);
                temp.setMemberTypes(memTypes);
                Type[] originalMemTypes = new Type[3];
                createMembers$originalSessionMode0(originalMemTypes);
                temp.setOriginalMemberTypes(originalMemTypes);
                TypeInitializer.loadTypeAnnotations(SessionMode::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each mode gets its own one-element set, so the union admits exactly the three constant
     * strings. The slot order is auto, stateless, stateful, and it must fit the size-3 arrays in
     * get().
     */
    static void createMembers$SessionMode0(Type[] memTypes) {
        Set<Object> val0 = new LinkedHashSet<>();
        val0.add(AutoString.value);
        memTypes[0] = new BFiniteType("$anonType$AUTO$_0", "AUTO", val0, 6);
        Set<Object> val1 = new LinkedHashSet<>();
        val1.add(StatelessMode.value);
        memTypes[1] = new BFiniteType("$anonType$STATELESS$_0", "STATELESS", val1, 6);
        Set<Object> val2 = new LinkedHashSet<>();
        val2.add(StatefulModeString.value);
        memTypes[2] = new BFiniteType("$anonType$STATEFUL$_0", "STATEFUL", val2, 6);
    }

    /**
     * Rebuilds the same three members as new objects for the original member list.
     */
    static void createMembers$originalSessionMode0(Type[] originalMemTypes) {
        Set<Object> val0 = new LinkedHashSet<>();
        val0.add(AutoString.value);
        originalMemTypes[0] = new BFiniteType("$anonType$AUTO$_0", "AUTO", val0, 6);
        Set<Object> val1 = new LinkedHashSet<>();
        val1.add(StatelessMode.value);
        originalMemTypes[1] = new BFiniteType("$anonType$STATELESS$_0", "STATELESS", val1, 6);
        Set<Object> val2 = new LinkedHashSet<>();
        val2.add(StatefulModeString.value);
        originalMemTypes[2] = new BFiniteType("$anonType$STATEFUL$_0", "STATEFUL", val2, 6);
    }

    static {
        type = new BUnionType("SessionMode", McpModule.module, 6, false, 8589934625L);
    }
}
