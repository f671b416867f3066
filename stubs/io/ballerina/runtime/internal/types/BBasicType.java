// Stand-in for the language runtime: a built-in type (int, string, anydata, ...), told apart by identity.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;

public final class BBasicType extends BType implements IntersectableReferenceType {
    public BBasicType(String typeName) {
        super(typeName, null);
    }
}
