// Stand-in for the language runtime: a list value (array or tuple).
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BRefValue;

import java.util.ArrayList;
import java.util.List;

public class ArrayValue implements BRefValue {
    private final Type type;
    private final List<Object> values = new ArrayList<>();

    public ArrayValue(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /**
     * Out-of-range indexes throw Java's IndexOutOfBoundsException, not the runtime's index error.
     */
    public Object getRefValue(long index) {
        return values.get((int) index);
    }

    public void append(Object value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public List<Object> getValues() {
        return values;
    }
}
