package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous {@code resources} record of {@code ServerCapabilities}, with its fields
 * in the inherited map.
 */
public final class $ResourcesServerCapabilitiesType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Adds no storage or checks of its own, so every field of this record is a plain entry in the
     * inherited map.
     */
    public $ResourcesServerCapabilitiesType(Type type) {
        super(type);
    }
}
