package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the readonly {@code ToolAnnotations} record, with its fields in the inherited map.
 */
public final class $ReadonlyToolAnnotations<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Only passes the type up; all reads, writes and key checks use the inherited map.
     */
    public $ReadonlyToolAnnotations(Type type) {
        super(type);
    }
}
