/*
 * Keeps one function type, created at class load under McpModule.module, whose type name matches
 * its class name.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.ListToolsResult;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

/**
 * Function type with no parameters that returns a typedesc of ListToolsResult.
 */
public class $listToolsForRemoteFunctions_t {
    /**
     * Wrapped in BTypedescType, the return is a type descriptor for ListToolsResult, not a
     * ListToolsResult value, and the empty array means no parameters.
     */
    public static FunctionType listToolsForRemoteFunctionsTType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BTypedescType(ListToolsResult.get()),
            32,
            "$listToolsForRemoteFunctions_t");
}
