/*
 * Holds a parameterless function type, owned by McpModule.module, that returns the
 * RequestIdOrNullUnionType.get() union.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $createSessionNotFoundResponse_id {
    /**
     * Created once when the class loads. The null argument gives it no rest parameter, and the
     * name string matches the class name.
     */
    public static FunctionType sessionNotFoundResponseIdType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, RequestIdOrNullUnionType.get(),
            32,
            "$createSessionNotFoundResponse_id");
}
