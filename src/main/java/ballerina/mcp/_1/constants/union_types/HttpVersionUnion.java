/*
 * Lazily builds the named HttpVersion union from the HTTP module, made of three singleton finite
 * types so that only the strings "1.0", "1.1" and "2.0" belong to it. get fills both member lists
 * once under the global type lock. finiteType makes a fresh singleton for each slot of each list.
 */
package ballerina.mcp._1.constants.union_types;

import ballerina.mcp._1.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.BmpStringValue;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the HTTP version union of the singleton finite types "1.0", "1.1" and "2.0".
 */
public class HttpVersionUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("HttpVersion", HttpModule.module, 6, false, 0L);

    private HttpVersionUnion() {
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
                // Three slots, one per version; a value of "1.1" matches the second member, while
                // "3.0" matches none.
                Type[] createdTypes = new Type[3];
                createMembers(createdTypes);
                type.setMemberTypes(createdTypes);
                Type[] originalTypes = new Type[3];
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
        createdTypes[0] = finiteType("1.0");
        createdTypes[1] = finiteType("1.1");
        createdTypes[2] = finiteType("2.0");
    }

    static void createOriginalMembers(Type[] createdTypes) {
        createdTypes[0] = finiteType("1.0");
        createdTypes[1] = finiteType("1.1");
        createdTypes[2] = finiteType("2.0");
    }

    /**
     * Builds a finite type holding exactly one version string.
     */
    private static BFiniteType finiteType(String version) {
        // LinkedHashSet keeps insertion order; with a single entry that order has no effect on
        // membership.
        Set<Object> values = new LinkedHashSet<>();
        // The version goes in as a runtime BMP string value, not as a Java String.
        values.add(new BmpStringValue(version));
        return new BFiniteType("", "", values, 6);
    }
}
