package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous {@code params} record of {@code InitializeRequest}, with its fields in
 * the inherited map.
 */
public final class $ParamsInitializeRequestType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * All params fields live in the inherited map; this class adds only the constructor over it.
     */
    public $ParamsInitializeRequestType(Type type) {
        super(type);
    }
}
