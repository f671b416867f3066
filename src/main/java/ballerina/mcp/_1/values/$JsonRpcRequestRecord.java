package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous request record with {@code method} and optional {@code params}, with its
 * fields in the inherited map.
 */
public final class $JsonRpcRequestRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Both method and params live in the inherited map; this class adds only the constructor.
     */
    public $JsonRpcRequestRecord(Type type) {
        super(type);
    }
}
