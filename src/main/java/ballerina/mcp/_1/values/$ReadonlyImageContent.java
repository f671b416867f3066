package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the readonly {@code ImageContent} record, with its fields in the inherited map.
 */
public final class $ReadonlyImageContent<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * No code here enforces read-only access; it adds only this constructor over the inherited
     * map.
     */
    public $ReadonlyImageContent(Type type) {
        super(type);
    }
}
