package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the readonly {@code EmbeddedResource} record, with its fields in the inherited map.
 */
public final class $ReadonlyEmbeddedResource<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * No code here enforces read-only access; it adds only this constructor over the inherited
     * map.
     */
    public $ReadonlyEmbeddedResource(Type type) {
        super(type);
    }
}
