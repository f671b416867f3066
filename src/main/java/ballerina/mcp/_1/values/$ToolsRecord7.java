package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous record {@code record {| record {| |} & readonly tools; |}}, with its
 * fields in the inherited map.
 */
public final class $ToolsRecord7<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * No field is specialised, so every key, including tools, uses the inherited map storage.
     */
    public $ToolsRecord7(Type type) {
        super(type);
    }
}
