/*
 * Holds a function type with no parameters returning LifecycleResultUnionType.get(), created with
 * no owning module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.union_types.LifecycleResultUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $gen$_0046_0060init_0062 {
    /**
     * The module argument is null, unlike the McpModule-owned types, and its return union is
     * shared with the start and stop types.
     */
    public static FunctionType genInitType = new BFunctionType(null,
            new Parameter[]{}, null, LifecycleResultUnionType.get(),
            32,
            "$gen$&0046&0060init&0062");
}
