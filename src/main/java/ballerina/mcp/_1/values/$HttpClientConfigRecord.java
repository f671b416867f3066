package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the anonymous HTTP client settings record taken from
 * {@code StreamableHttpClientTransportConfig}, with its fields in the inherited map.
 */
public final class $HttpClientConfigRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * No field overrides exist, so every settings key is read and written through the inherited
     * map.
     */
    public $HttpClientConfigRecord(Type type) {
        super(type);
    }
}
