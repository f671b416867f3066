/*
 * Defines the runtime union RequestMethod over three single-value finite types, for the
 * tools-call, tools-list and initialize method strings. The static block creates the union empty,
 * and get() builds both member arrays once under the global type-initialization lock.
 * loadAnnotations, handed to TypeInitializer, attaches the annotations and sets the initialized
 * flag that lets later calls skip the lock.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.InitializeMethod;
import ballerina.mcp.constants.strings.ToolsCallMethod;
import ballerina.mcp.constants.strings.ToolsListMethod;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class RequestMethod {
    public static final BUnionType type;

    private RequestMethod() {
    }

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
        // Covers re-entry on the building thread; other threads fail this check and wait on the
        // lock below.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock, so a thread that waited while another finished does not
            // build the members again.
            if (!initialized) {
                initializing = true;
                BUnionType temp = type;
                Type[] memTypes = new Type[3];
                createMembers$RequestMethod0(memTypes);
                temp.setMemberTypes(memTypes);
                Type[] originalMemTypes = new Type[3];
                createMembers$originalRequestMethod0(originalMemTypes);
                temp.setOriginalMemberTypes(originalMemTypes);
                TypeInitializer.loadTypeAnnotations(RequestMethod::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each member is a separate finite type with its own one-element set, so a method string
     * matches this union only if it equals one of the three constants. Slots 0 to 2 are filled in
     * call, list, initialize order and must fit the size-3 arrays in get().
     */
    static void createMembers$RequestMethod0(Type[] memTypes) {
        Set<Object> val0 = new LinkedHashSet<>();
        val0.add(ToolsCallMethod.value);
        memTypes[0] = new BFiniteType("$anonType$REQUEST_CALL_TOOL$_0", "REQUEST_CALL_TOOL", val0, 6);
        Set<Object> val1 = new LinkedHashSet<>();
        val1.add(ToolsListMethod.value);
        memTypes[1] = new BFiniteType("$anonType$REQUEST_LIST_TOOLS$_0", "REQUEST_LIST_TOOLS", val1, 6);
        Set<Object> val2 = new LinkedHashSet<>();
        val2.add(InitializeMethod.value);
        memTypes[2] = new BFiniteType("$anonType$REQUEST_INITIALIZE$_0", "REQUEST_INITIALIZE", val2, 6);
    }

    /**
     * Repeats the same three members in the same order, built as new objects.
     */
    static void createMembers$originalRequestMethod0(Type[] originalMemTypes) {
        Set<Object> val0 = new LinkedHashSet<>();
        val0.add(ToolsCallMethod.value);
        originalMemTypes[0] = new BFiniteType("$anonType$REQUEST_CALL_TOOL$_0", "REQUEST_CALL_TOOL", val0, 6);
        Set<Object> val1 = new LinkedHashSet<>();
        val1.add(ToolsListMethod.value);
        originalMemTypes[1] = new BFiniteType("$anonType$REQUEST_LIST_TOOLS$_0", "REQUEST_LIST_TOOLS", val1, 6);
        Set<Object> val2 = new LinkedHashSet<>();
        val2.add(InitializeMethod.value);
        originalMemTypes[2] = new BFiniteType("$anonType$REQUEST_INITIALIZE$_0", "REQUEST_INITIALIZE", val2, 6);
    }

    static {
        type = new BUnionType("RequestMethod", McpModule.module, 6, false, 8589934625L);
    }
}
