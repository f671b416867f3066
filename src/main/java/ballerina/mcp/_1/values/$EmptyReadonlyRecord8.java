package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Value of the readonly empty closed record {@code record {| |} & readonly}, with its fields in
 * the inherited map.
 */
public final class $EmptyReadonlyRecord8<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Only a Type constructor is given, and no field overrides exist, so all map behaviour is
     * inherited.
     */
    public $EmptyReadonlyRecord8(Type type) {
        super(type);
    }
}
