package ballerina.mcp._1.constants.tuple_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTupleType;

/**
 * Holds the key/value entry tuple [string, any] passed to the rest-binding helper functions.
 */
public class GetValArgsTupleType {

    /**
     * One shared instance with a string key then an any value. Every caller gets this same object,
     * so changing it affects all of them.
     */
    private static final BTupleType type = new BTupleType(
            new Type[]{PredefinedTypes.TYPE_STRING, PredefinedTypes.TYPE_ANY}, false);

    private GetValArgsTupleType() {
    }

    public static BTupleType get() {
        return type;
    }
}
