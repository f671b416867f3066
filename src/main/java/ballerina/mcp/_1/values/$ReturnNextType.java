package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous record {@code record {| JsonRpcMessage value; |}} returned by
 * {@code next}, with its fields in the inherited map.
 */
public final class $ReturnNextType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * The given type sets the record's shape. No map behaviour is overridden here, so value is an
     * inherited entry.
     */
    public $ReturnNextType(Type type) {
        super(type);
    }
}
