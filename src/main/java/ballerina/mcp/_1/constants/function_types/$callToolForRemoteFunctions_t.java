/*
 * Keeps one function type, built at class load under McpModule.module and named exactly like its
 * class.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.CallToolResult;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

/**
 * Function type with no parameters that returns a typedesc of CallToolResult.
 */
public class $callToolForRemoteFunctions_t {
    /**
     * The BTypedescType wrapper makes the result a type descriptor for CallToolResult rather than
     * a CallToolResult value, and the empty array declares no parameters.
     */
    public static FunctionType callToolForRemoteFunctionsTType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BTypedescType(CallToolResult.get()),
            32,
            "$callToolForRemoteFunctions_t");
}
