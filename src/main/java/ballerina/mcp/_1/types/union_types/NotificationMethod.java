/*
 * Defines the runtime union NotificationMethod, whose only member is a finite type holding the
 * single InitializedNotificationMethod string value. The static block makes the empty union, get()
 * fills it on first use under the global type-initialization lock, and the union is marked
 * initialized when TypeInitializer runs loadAnnotations.
 */
package ballerina.mcp._1.types.union_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.InitializedNotificationMethod;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class NotificationMethod {
    public static final BUnionType type;

    private NotificationMethod() {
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
        // A nested call from the thread already building this type returns the partial union
        // rather than building it again.
        if (initializing &&
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType temp = type;
                Type[] memTypes = new Type[1];
                createMembers$NotificationMethod0(memTypes);
                temp.setMemberTypes(memTypes);
                Type[] originalMemTypes = new Type[1];
                createMembers$originalNotificationMethod0(originalMemTypes);
                temp.setOriginalMemberTypes(originalMemTypes);
                TypeInitializer.loadTypeAnnotations(NotificationMethod::loadAnnotations);
            }
        }
        finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers$NotificationMethod0(Type[] memTypes) {
        // Each finite type gets its own set holding one value, so this member admits only a value
        // equal to InitializedNotificationMethod.value; LinkedHashSet keeps insertion order.
        Set<Object> val0 = new LinkedHashSet<>();
        val0.add(InitializedNotificationMethod.value);
        memTypes[0] = new BFiniteType("$anonType$NOTIFICATION_INITIALIZED$_0", "NOTIFICATION_INITIALIZED", val0, 6);
    }

    /**
     * Builds a fresh member with the same content for the original member list, so the two arrays
     * share no element objects.
     */
    static void createMembers$originalNotificationMethod0(Type[] originalMemTypes) {
        Set<Object> val0 = new LinkedHashSet<>();
        val0.add(InitializedNotificationMethod.value);
        originalMemTypes[0] = new BFiniteType("$anonType$NOTIFICATION_INITIALIZED$_0", "NOTIFICATION_INITIALIZED", val0, 6);
    }

    static {
        type = new BUnionType("NotificationMethod", McpModule.module, 6, false, 8589934625L);
    }
}
