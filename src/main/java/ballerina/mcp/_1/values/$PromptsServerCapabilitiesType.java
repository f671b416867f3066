package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous {@code prompts} record of {@code ServerCapabilities}, with its fields in
 * the inherited map.
 */
public final class $PromptsServerCapabilitiesType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Keeps no Java fields of its own, so every prompts entry goes through the inherited map.
     */
    public $PromptsServerCapabilitiesType(Type type) {
        super(type);
    }
}
