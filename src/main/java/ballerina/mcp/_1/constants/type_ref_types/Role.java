/*
 * Resolves the Role type reference to a finite type built here from two string constants, UserRole
 * and AssistantRole, rather than to a type from another class. Annotation processing and the
 * loaded flag are left to loadAnnotations, which is passed to the runtime.
 */
package ballerina.mcp._1.constants.type_ref_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.AssistantRole;
import ballerina.mcp.constants.strings.UserRole;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class Role {

    private static volatile boolean typeLoaded = false;

    private static volatile boolean typeLoading = false;

    private static BTypeReferenceType typeRef = new BTypeReferenceType("Role", McpModule.module, 6, true);

    private Role() {
    }

    public static BTypeReferenceType get() {
        if (typeLoaded) {
            return typeRef;
        }
        // Returns the unresolved reference to the thread already building it; other threads block
        // on the lock.
        if (typeLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return typeRef;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeLoaded) {
                typeLoading = true;
                // A LinkedHashSet keeps insertion order, so the finite type lists UserRole's value
                // first and AssistantRole's value second. A duplicate value would be stored only
                // once.
                Set<Object> values = new LinkedHashSet<>();
                values.add(UserRole.value);
                values.add(AssistantRole.value);
                // The finite type is created inside the locked block, so it is built once per
                // successful setup and then bound to the shared reference.
                typeRef.setReferredType(new BFiniteType("Role", "Role", values, 6));
                TypeInitializer.loadTypeAnnotations(Role::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return typeRef;
    }

    /**
     * Sets typeLoaded only after the annotations are applied, so lock-free readers never see Role
     * as finished before that.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, typeRef);
        typeLoaded = true;
        typeLoading = false;
    }

}
