package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the open anonymous record {@code record {| string?...; |}}, with its fields in the
 * inherited map.
 */
public final class $OpenStringRecord11<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Rest fields only; each entry lives in the inherited map under whatever key it was put.
     */
    public $OpenStringRecord11(Type type) {
        super(type);
    }
}
