/*
 * Lazily builds a one-member union whose member is a service type named Service. The class's first
 * get() fills that service type with an empty field map, no resource methods and no methods, all
 * under the runtime's global type-initializing lock. The service type is completed before the
 * union's member arrays are filled, so callers that see initialized as true get a union whose
 * member is already filled in. Both member arrays hold that same service type object.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashMap;

/**
 * Holds the service whose remote methods are the tools: a plain service type with no methods and no
 * type ids, so any service object matches it.
 */
public class RemoteServiceUnionType {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", McpModule.module, 0, false, 0L);

    /**
     * Private and created at class load, but given its fields and methods only during the first
     * build in get().
     */
    private static final BServiceType serviceType = new BServiceType("Service", McpModule.module, 0L);

    private RemoteServiceUnionType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // On the building thread a nested request returns the union as it stands, so the service
        // type is not set up a second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // These three setters run before createMembers, so the service type already has
                // its empty fields and method lists when it is placed in the union.
                serviceType.setFields(new LinkedHashMap<>());
                serviceType.setResourceMethods(new ResourceMethodType[0]);
                serviceType.setMethods(new BMethodType[0]);
                Type[] createdTypes = new Type[1];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[1];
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

    /**
     * Both this method and createOriginalMembers put the single serviceType instance in slot 0, so
     * the two arrays share it.
     */
    static void createMembers(Type[] createdTypes) {
        createdTypes[0] = serviceType;
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = serviceType;
    }
}
