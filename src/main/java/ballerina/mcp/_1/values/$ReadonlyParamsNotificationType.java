package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the readonly anonymous {@code params} record of {@code Notification}, with its fields
 * in the inherited map.
 */
public final class $ReadonlyParamsNotificationType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Only passes the type up; this class adds no fields and overrides no map behaviour.
     */
    public $ReadonlyParamsNotificationType(Type type) {
        super(type);
    }
}
