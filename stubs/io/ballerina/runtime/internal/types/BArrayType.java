// Stand-in for the language runtime: an array type, T[].
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;

public class BArrayType extends BType implements IntersectableReferenceType {
    private final Type elementType;

    /**
     * The readonly flag is ignored, so no readonly array type results.
     */
    public BArrayType(Type elementType, boolean readonly) {
        super("array", null);
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }

    @Override
    public String toString() {
        return elementType + "[]";
    }
}
