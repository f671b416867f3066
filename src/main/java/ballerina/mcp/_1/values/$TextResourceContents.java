package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the {@code TextResourceContents} record, with its fields in the inherited map.
 */
public final class $TextResourceContents<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * All fields live in the inherited map, so construction only passes on the record type.
     */
    public $TextResourceContents(Type type) {
        super(type);
    }
}
