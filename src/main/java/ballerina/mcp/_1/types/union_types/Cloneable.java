/*
 * Defines the runtime union type Cloneable with five members: read-only any, XML with a
 * constrained element type, an array type, a map of Cloneable, and a table of such maps. The
 * static block creates the union object empty, so other types can refer to it at once. get() fills
 * in its members lazily under the global type-initialization lock. Annotations are attached by
 * loadAnnotations, and that call is the step that marks the type initialized.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.array_types.CloneableArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.XmlConstraintType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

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

public class Cloneable {
    public static final BUnionType type;

    private Cloneable() {
    }

    /**
     * Set only by loadAnnotations, so it stays false until TypeInitializer runs that callback.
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
        // Building the members calls get() on other types, and the map and table members call the
        // Cloneable type reference. If any of those calls lands back here on the same thread, this
        // check returns the half-built shell rather than starting the build again.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after taking the lock, because another thread may have finished
            // initialization while this one waited.
            if (!initialized) {
                initializing = true;
                BUnionType temp = type;
                Type[] memTypes = new Type[5];
                createMembers$Cloneable0(memTypes);
                temp.setMemberTypes(memTypes);
                // A second, separately built array is kept as the original member list; here it
                // holds the same five members in the same order as memTypes.
                Type[] originalMemTypes = new Type[5];
                createMembers$originalCloneable0(originalMemTypes);
                temp.setOriginalMemberTypes(originalMemTypes);
                TypeInitializer.loadTypeAnnotations(Cloneable::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers$Cloneable0(Type[] memTypes) {
        memTypes[0] = new BIntersectionType("$anonType$_5", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, 
                                                      (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        memTypes[1] = new BXmlType(XmlConstraintType.get(), false);
        memTypes[2] = CloneableArray.type;
        memTypes[3] = new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false);
        memTypes[4] = new BTableType(new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false), false);
    }

    static void createMembers$originalCloneable0(Type[] originalMemTypes) {
        originalMemTypes[0] = new BIntersectionType("$anonType$_5", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_READONLY}, 
                                                      (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANY, 1, true);
        originalMemTypes[1] = new BXmlType(XmlConstraintType.get(), false);
        originalMemTypes[2] = CloneableArray.type;
        originalMemTypes[3] = new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false);
        originalMemTypes[4] = new BTableType(new BMapType(ballerina.mcp._1.constants.type_ref_types.Cloneable.get(), false), false);
    }

    static {
        type = new BUnionType("Cloneable", McpModule.module, 1, true, 1L);
    }
}
