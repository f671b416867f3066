/*
 * Holds a shared function type with no parameters that returns the union from
 * RequestMethodUnionType.get(), registered under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestMethodUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $determineEffectiveSessionMode_requestMethod {
    /**
     * RequestMethodUnionType.get() is read at class initialization, so this field keeps the union
     * returned then. The name string repeats the class name.
     */
    public static FunctionType determineSessionModeRequestMethodType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, RequestMethodUnionType.get(),
            32,
            "$determineEffectiveSessionMode_requestMethod");
}
