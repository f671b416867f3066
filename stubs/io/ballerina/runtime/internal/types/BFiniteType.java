// Stand-in for the language runtime: a finite type, the set of values it admits.
package io.ballerina.runtime.internal.types;

import java.util.Set;

public class BFiniteType extends BType {
    private final Set<?> valueSpace;

    public BFiniteType(String typeName, String originalName, Set<?> valueSpace, int typeFlags) {
        super(typeName, null);
        this.valueSpace = valueSpace;
    }

    public Set<?> getValueSpace() {
        return valueSpace;
    }
}
