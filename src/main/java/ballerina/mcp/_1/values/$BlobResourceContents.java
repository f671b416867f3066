package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the {@code BlobResourceContents} record, with its fields in the inherited map.
 */
public final class $BlobResourceContents<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Only a Type constructor is given, so every field lives in the inherited map.
     */
    public $BlobResourceContents(Type type) {
        super(type);
    }
}
