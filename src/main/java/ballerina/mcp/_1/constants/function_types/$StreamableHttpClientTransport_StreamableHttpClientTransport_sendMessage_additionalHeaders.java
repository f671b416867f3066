/*
 * Holds a parameterless function type whose return type is a map constrained to
 * HeadersUnionType.get(), under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders {
    /**
     * A new BMapType is built here, so this map type is a separate object from those in the other
     * header function types. The false argument makes the map type not read-only.
     */
    public static FunctionType sendMessageAdditionalHeadersType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BMapType(HeadersUnionType.get(), false),
            32,
            "$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders");
}
