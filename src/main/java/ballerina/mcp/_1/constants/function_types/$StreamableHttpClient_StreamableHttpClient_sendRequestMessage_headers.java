/*
 * Holds a function type with no parameters that returns a map constrained to
 * HeadersUnionType.get(), registered under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers {
    /**
     * Built once at class initialization. Its map return type is a new BMapType and not read-only,
     * and its name string is the same as the class name.
     */
    public static FunctionType sendRequestMessageHeadersType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BMapType(HeadersUnionType.get(), false),
            32,
            "$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers");
}
