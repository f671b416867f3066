/*
 * Shares one boolean-returning function type, built once at class load and attached to no module,
 * since null is passed for it.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.tuple_types.GetValArgsTupleType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with one unnamed argument of the GetValArgsTupleType tuple, returning boolean.
 */
public class $anonRestParamFilterFunc$_2 {
    /**
     * The one parameter is unnamed and required, and apart from its type name this matches
     * $anonRestParamFilterFunc$_0.
     */
    public static FunctionType restParamFilterFuncType = new BFunctionType(null, new Parameter[]{
            new Parameter("", false, null, GetValArgsTupleType.get())
    }, null, PredefinedTypes.TYPE_BOOLEAN, 32, "$anonRestParamFilterFunc$_2");
}
