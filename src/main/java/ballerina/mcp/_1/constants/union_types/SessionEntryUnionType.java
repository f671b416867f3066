/*
 * Builds the union type SessionEntry from Cloneable and one anonymous object type. In the
 * flattened member list, Cloneable is expanded into readonly any, xml, an array, a map and a table
 * of maps, giving six members. The original list keeps the two declared entries. get() fills both
 * lazily under the global type-initialization lock.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.array_types.CloneableArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;

public class SessionEntryUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("SessionEntry", McpModule.module, 1, false, 1L);

    private SessionEntryUnionType() {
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
                Type[] createdTypes = new Type[6];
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
        // The readonly-any member is an intersection of any and readonly whose effective type is
        // the predefined read-only any type.
        createdTypes[0] = new BIntersectionType("$anonType$_5", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        createdTypes[1] = new BXmlType(XmlConstraintType.get(), false);
        // The array type is read from its static field rather than through a get() call.
        createdTypes[2] = CloneableArray.type;
        // Cloneable is written fully qualified so the name is not taken as java.lang.Cloneable.
        // Both the map and the table's row map are constrained to it.
        createdTypes[3] = new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false);
        createdTypes[4] = new BTableType(new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false), false);
        createdTypes[5] = $anonType$SessionEntry$_0.get();
    }

    static void createOriginalMembers(Type[] createdTypes) {
        // There are only two entries: Cloneable as a single reference, then the anonymous object
        // type, matching the size-two array in get().
        createdTypes[0] = ballerina.mcp._1.constants.type_ref_types.Cloneable.get();
        createdTypes[1] = $anonType$SessionEntry$_0.get();
    }
}
