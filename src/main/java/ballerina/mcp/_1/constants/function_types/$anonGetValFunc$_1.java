/*
 * Shares one function type with no owning module that takes one unnamed GetValArgsTupleType value
 * and returns GetValResultUnionType.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.tuple_types.GetValArgsTupleType;
import ballerina.mcp._1.constants.union_types.GetValResultUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $anonGetValFunc$_1 {
    /**
     * The parameter is neither defaultable nor given a default function name.
     */
    public static FunctionType getValFuncType = new BFunctionType(null, new Parameter[]{
            new Parameter("", false, null, GetValArgsTupleType.get())
    }, null, GetValResultUnionType.get(), 32, "$anonGetValFunc$_1");
}
