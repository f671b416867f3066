// Stand-in for the language runtime: a map type, map<T>.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;

public class BMapType extends BType implements IntersectableReferenceType {
    private final Type constraint;

    /**
     * Ignores readonly; the runtime's BMapType marks such types immutable.
     */
    public BMapType(Type constraint, boolean readonly) {
        super("map", null);
        this.constraint = constraint;
    }

    public Type getConstrainedType() {
        return constraint;
    }

    @Override
    public String toString() {
        return "map<" + constraint + ">";
    }
}
