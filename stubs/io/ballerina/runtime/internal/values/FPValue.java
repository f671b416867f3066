// Stand-in for the language runtime: a function value.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.values.BRefValue;

import java.util.function.Function;

public class FPValue implements BRefValue {
    private final Function<Object[], Object> function;

    /**
     * Drops type and name; the runtime keeps both.
     */
    public FPValue(Function<Object[], Object> function, FunctionType type, String name, boolean isolated) {
        this.function = function;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
