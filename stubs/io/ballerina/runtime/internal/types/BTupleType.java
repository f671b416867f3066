// Stand-in for the language runtime: a tuple type, [T1, T2, ...].
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;

public class BTupleType extends BType implements IntersectableReferenceType {
    private final Type[] tupleTypes;

    public BTupleType(Type[] tupleTypes, boolean readonly) {
        super("tuple", null);
        this.tupleTypes = tupleTypes;
    }

    public Type[] getTupleTypes() {
        return tupleTypes;
    }
}
