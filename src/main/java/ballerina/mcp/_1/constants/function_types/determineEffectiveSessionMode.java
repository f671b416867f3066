/*
 * Gives the runtime the signature of determineEffectiveSessionMode. It takes a streamable-HTTP
 * service configuration, the request headers and an optional request method, and returns a
 * SessionMode.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.StreamableHttpServiceConfiguration;
import ballerina.mcp._1.types.union_types.SessionMode;
import ballerina.mcp._1.constants.union_types.RequestMethodUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class determineEffectiveSessionMode {

    public static FunctionType determineEffectiveSessionModeType;

    static {
        // "config" and "headers" must always be supplied. "requestMethod" passes true with the
        // default name "$determineEffectiveSessionMode_requestMethod", so callers may leave it
        // out. The null means there is no rest parameter.
        determineEffectiveSessionModeType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("config", false, null,
                        StreamableHttpServiceConfiguration.get()),
                new Parameter("headers", false, null, Headers.get()),
                new Parameter("requestMethod", true, "$determineEffectiveSessionMode_requestMethod",
                        RequestMethodUnionType.get())
        }, null, SessionMode.get(), 536870944L, "determineEffectiveSessionMode");
    }
}
