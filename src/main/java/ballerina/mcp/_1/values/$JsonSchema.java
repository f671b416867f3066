package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Value of the {@code JsonSchema} record, with its fields in the inherited map.
 */
public final class $JsonSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Builds from a typedesc value rather than a bare type; both constructors start with no
     * entries.
     */
    public $JsonSchema(TypedescValue typedesc) {
        super(typedesc);
    }

    public $JsonSchema(Type type) {
        super(type);
    }
}
