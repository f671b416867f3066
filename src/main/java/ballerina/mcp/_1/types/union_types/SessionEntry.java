/*
 * Defines the runtime union SessionEntry, which is the Cloneable union widened with one anonymous
 * object type. The static block makes the empty union, and get() fills its member lists once under
 * the global type-initialization lock. loadAnnotations, run through TypeInitializer, then marks
 * the union initialized.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.array_types.CloneableArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.XmlConstraintType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;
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
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class SessionEntry {
    public static final BUnionType type;

    private SessionEntry() {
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
        // A nested get() on the building thread returns the partial union rather than starting
        // over.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType temp = type;
                // The resolved list spells out Cloneable's five members plus the object type, six
                // in all, while the original list below keeps Cloneable as one reference, two in
                // all.
                Type[] memTypes = new Type[6];
                createMembers$SessionEntry0(memTypes);
                temp.setMemberTypes(memTypes);
                Type[] originalMemTypes = new Type[2];
                createMembers$originalSessionEntry0(originalMemTypes);
                temp.setOriginalMemberTypes(originalMemTypes);
                TypeInitializer.loadTypeAnnotations(SessionEntry::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Slots 0 to 4 repeat the members built in Cloneable, each as a new object, and slot 5 is the
     * anonymous object type; every index must stay within the size-6 array.
     */
    static void createMembers$SessionEntry0(Type[] memTypes) {
        memTypes[0] = new BIntersectionType("$anonType$_5", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, 
                                                      (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        memTypes[1] = new BXmlType(XmlConstraintType.get(), false);
        memTypes[2] = CloneableArray.type;
        memTypes[3] = new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false);
        memTypes[4] = new BTableType(new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false), false);
        memTypes[5] = $anonType$SessionEntry$_0.get();
    }

    /**
     * Slot 0 is the Cloneable type reference, and slot 1 is the same anonymous object type as slot
     * 5 of the resolved list.
     */
    static void createMembers$originalSessionEntry0(Type[] originalMemTypes) {
        originalMemTypes[0] = ballerina.mcp._1.constants.type_ref_types.Cloneable.get();
        originalMemTypes[1] = $anonType$SessionEntry$_0.get();
    }

    static {
        // The union exists as an empty shell from class load, so other types can hold a reference
        // to it before get() fills it in.
        type = new BUnionType("SessionEntry", McpModule.module, 1, false, 1L);
    }
}
