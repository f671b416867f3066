/*
 * Gives the runtime the signature of getProtocolVersionFromHeaders, which reads from an HTTP
 * Headers object and returns an optional string.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.OptionalStringType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getProtocolVersionFromHeaders {

    /**
     * Initialized in the static block below when the class first loads, and shared by every caller
     * that reads it.
     */
    public static FunctionType getProtocolVersionFromHeadersType;

    static {
        // The return type is OptionalStringType, the same type getSessionIdFromHeaders declares, so
        // both lookups share one result shape.
        getProtocolVersionFromHeadersType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("headers", false, null,
                        Headers.get())
        }, null, OptionalStringType.get(), 536870944L, "getProtocolVersionFromHeaders");
    }
}
