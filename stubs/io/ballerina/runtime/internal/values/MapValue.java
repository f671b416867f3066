// Stand-in for the language runtime: a mapping value (a map or a record).
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BRefValue;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V>, BRefValue {
    Type getType();
}
