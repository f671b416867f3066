/*
 * Holds a parameterless function type returning LifecycleResultUnionType.get(), with no owning
 * module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.union_types.LifecycleResultUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $moduleExecute {
    /**
     * Built at class initialization with a null module and no rest parameter, sharing its return
     * union with the other lifecycle types.
     */
    public static FunctionType moduleExecuteType = new BFunctionType(null, new Parameter[]{},
            null, LifecycleResultUnionType.get(), 32, "$moduleExecute");
}
