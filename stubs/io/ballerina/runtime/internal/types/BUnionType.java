// Stand-in for the language runtime: a union type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;

public class BUnionType extends BType implements IntersectableReferenceType {
    private Type[] memberTypes = new Type[0];

    public BUnionType(String typeName, Module pkg, int typeFlags, boolean readonly, long flags) {
        super(typeName, pkg);
    }

    public void setMemberTypes(Type[] memberTypes) {
        this.memberTypes = memberTypes;
    }

    /**
     * Empty here; the runtime's BUnionType keeps these as its original members.
     */
    public void setOriginalMemberTypes(Type[] originalMemberTypes) {
    }

    public Type[] getMemberTypes() {
        return memberTypes;
    }
}
