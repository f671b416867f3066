/*
 * Holds a parameterless function type, owned by McpModule.module, that returns a map constrained
 * to HeadersUnionType.get().
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $StreamableHttpClient_StreamableHttpClient_initialize_headers {
    /**
     * The map type is created once at class initialization and is not read-only. The name string
     * repeats the class name so the type carries a matching label.
     */
    public static FunctionType initializeHeadersType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BMapType(HeadersUnionType.get(), false),
            32,
            "$StreamableHttpClient_StreamableHttpClient_initialize_headers");
}
