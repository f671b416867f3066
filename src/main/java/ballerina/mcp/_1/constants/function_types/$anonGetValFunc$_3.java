/*
 * Builds, in a static initializer, a function type with one tuple parameter and a union return
 * type, and attaches no module to it.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.tuple_types.GetValArgsTupleType;
import ballerina.mcp._1.constants.union_types.GetValResultUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $anonGetValFunc$_3 {
    public static FunctionType getValFuncType;
    static {
        // The only parameter has an empty name and the type from GetValArgsTupleType.get(); false
        // marks it as having no default.
        Parameter[] parameters = new Parameter[]{
            new Parameter("", false, null, GetValArgsTupleType.get())
        };
        Type returnType = GetValResultUnionType.get();
        // Unlike most types in this package, the module argument is null, so this function type
        // carries no owning module.
        getValFuncType = new BFunctionType(null, parameters, null, returnType, 32, "$anonGetValFunc$_3");
    }
}
