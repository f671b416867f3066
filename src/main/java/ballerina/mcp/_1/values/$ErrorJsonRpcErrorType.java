package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous {@code error} record of {@code JsonRpcError} (code, message, data), with
 * its fields in the inherited map.
 */
public final class $ErrorJsonRpcErrorType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Code, message and data have no Java fields here, so they are read and written through the
     * inherited map.
     */
    public $ErrorJsonRpcErrorType(Type type) {
        super(type);
    }
}
