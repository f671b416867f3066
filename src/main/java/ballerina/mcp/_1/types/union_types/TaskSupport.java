/*
 * Builds, once and on demand, a union type named TaskSupport whose three members are finite types,
 * each holding one constant value from a constants class. The static initializer creates the union
 * without members. get() fills its member and original-member arrays while holding the runtime's
 * global type-initializing lock, then passes loadAnnotations to the runtime as a callback. The
 * loaded and loading flags are shared by these two methods: loading marks a build in progress, and
 * loaded is set only once annotations have been processed.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.TaskSupportForbiddenLiteral;
import ballerina.mcp.constants.strings.OptionalKeyword;
import ballerina.mcp.constants.strings.RequiredKeyword;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class TaskSupport {

    /**
     * Volatile so that the unlocked fast-path check in get() sees the true written by
     * loadAnnotations on another thread.
     */
    private static volatile boolean loaded = false;
    /**
     * True from the start of a build until loadAnnotations runs; paired with the lock-ownership
     * test, it lets a nested get() on the building thread return the unfinished union instead of
     * starting the build again.
     */
    private static volatile boolean loading;
    public static final BUnionType unionType;

    private TaskSupport() {
    }

    /**
     * get() treats the type as finished only after this has run, because loaded becomes true here
     * and not at the end of the locked block.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, unionType);
        loaded = true;
        loading = false;
    }

    /**
     * Double-checked build: the unlocked test of loaded is the fast path, and the recheck inside
     * the lock stops a thread that waited on the lock from rebuilding members another thread has
     * already set.
     */
    public static BUnionType get() {
        if (loaded) {
            return unionType;
        } else if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Re-entrant request while the member types are still being built
            return unionType;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

            try {
                if (!loaded) {
                    loading = true;
                    BUnionType type = unionType;
                    Type[] memberTypes = new Type[3];
                    createMembers$TaskSupport0(memberTypes);
                    type.setMemberTypes(memberTypes);
                    Type[] originalMemberTypes = new Type[3];
                    createMembers$originalTaskSupport0(originalMemberTypes);
                    type.setOriginalMemberTypes(originalMemberTypes);
                    TypeInitializer.loadTypeAnnotations(TaskSupport::loadAnnotations);
                }
            } finally {
                // Unlocking in finally keeps the global lock from staying held if building members
                // or scheduling annotations throws.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }

            return unionType;
        }
    }

    static void createMembers$TaskSupport0(Type[] types) {
        Set<Object> requiredValues = new LinkedHashSet<>();
        requiredValues.add(RequiredKeyword.value);
        types[0] = new BFiniteType("$anonType$TASK_SUPPORT_REQUIRED$_0", "TASK_SUPPORT_REQUIRED", requiredValues, 6);
        Set<Object> optionalValues = new LinkedHashSet<>();
        optionalValues.add(OptionalKeyword.value);
        types[1] = new BFiniteType("$anonType$TASK_SUPPORT_OPTIONAL$_0", "TASK_SUPPORT_OPTIONAL", optionalValues, 6);
        Set<Object> forbiddenValues = new LinkedHashSet<>();
        forbiddenValues.add(TaskSupportForbiddenLiteral.value);
        types[2] = new BFiniteType("$anonType$TASK_SUPPORT_FORBIDDEN$_0", "TASK_SUPPORT_FORBIDDEN", forbiddenValues, 6);
    }

    /**
     * Builds new finite-type objects with the same names and values, so the original-member array
     * shares no element objects with the member array.
     */
    static void createMembers$originalTaskSupport0(Type[] types) {
        Set<Object> requiredValues = new LinkedHashSet<>();
        requiredValues.add(RequiredKeyword.value);
        types[0] = new BFiniteType("$anonType$TASK_SUPPORT_REQUIRED$_0", "TASK_SUPPORT_REQUIRED", requiredValues, 6);
        Set<Object> optionalValues = new LinkedHashSet<>();
        optionalValues.add(OptionalKeyword.value);
        types[1] = new BFiniteType("$anonType$TASK_SUPPORT_OPTIONAL$_0", "TASK_SUPPORT_OPTIONAL", optionalValues, 6);
        Set<Object> forbiddenValues = new LinkedHashSet<>();
        forbiddenValues.add(TaskSupportForbiddenLiteral.value);
        types[2] = new BFiniteType("$anonType$TASK_SUPPORT_FORBIDDEN$_0", "TASK_SUPPORT_FORBIDDEN", forbiddenValues, 6);
    }

    static {
        // Only the empty shell exists at this point; members are set later by get().
        unionType = new BUnionType("TaskSupport", McpModule.module, 6, false, 8589934625L);
    }
}
