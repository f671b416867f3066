/*
 * Holds a shared function type with no parameters that returns a map whose values are constrained
 * to HeadersUnionType.get().
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $StreamableHttpClient_StreamableHttpClient_callTool_headers {
    /**
     * Each class builds its own BMapType, so this instance is not the same object as the one in
     * the matching initialize or listTools types; false keeps it not read-only.
     */
    public static FunctionType callToolHeadersType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BMapType(HeadersUnionType.get(), false),
            32,
            "$StreamableHttpClient_StreamableHttpClient_callTool_headers");
}
