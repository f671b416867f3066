// Stand-in for the language runtime: the built-in types.
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.internal.types.BBasicType;

public class PredefinedTypes {
    public static final Type TYPE_INT = new BBasicType("int");
    public static final Type TYPE_FLOAT = new BBasicType("float");
    public static final Type TYPE_DECIMAL = new BBasicType("decimal");
    public static final Type TYPE_STRING = new BBasicType("string");
    public static final Type TYPE_BOOLEAN = new BBasicType("boolean");
    public static final Type TYPE_NULL = new BBasicType("()");
    public static final Type TYPE_ANY = new BBasicType("any");
    public static final Type TYPE_ANYDATA = new BBasicType("anydata");
    public static final Type TYPE_JSON = new BBasicType("json");
    public static final Type TYPE_READONLY = new BBasicType("readonly");
    public static final Type TYPE_NEVER = new BBasicType("never");
    public static final Type TYPE_ERROR = new BBasicType("error");
    public static final Type TYPE_HANDLE = new BBasicType("handle");
    public static final Type TYPE_READONLY_ANYDATA = new BBasicType("anydata & readonly");
    public static final Type TYPE_READONLY_ANY = new BBasicType("any & readonly");

    private PredefinedTypes() {
    }
}
