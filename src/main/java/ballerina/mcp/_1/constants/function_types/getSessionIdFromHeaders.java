/*
 * Gives the runtime the signature of getSessionIdFromHeaders, which takes HTTP Headers and returns
 * an optional string.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.OptionalStringType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getSessionIdFromHeaders {

    /**
     * A public static field set during class initialization. Code reading it sees the descriptor
     * built below unless the field is reassigned.
     */
    public static FunctionType getSessionIdFromHeadersType;

    static {
        // The signature matches getProtocolVersionFromHeaders exactly: Headers in, OptionalStringType
        // out.
        getSessionIdFromHeadersType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("headers", false, null,
                        Headers.get())
        }, null, OptionalStringType.get(), 536870944L, "getSessionIdFromHeaders");
    }
}
