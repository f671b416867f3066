/*
 * Gives the runtime the signature of invokeAdvancedOnCallTool. It takes a streamable-HTTP advanced
 * service, tool-call params, the session, HTTP headers and request, a map of string arrays and a
 * boolean, and returns CallToolResponse. Its parameters match the first seven of
 * callToolForRemoteFunctions, except for the service type.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.http._2.types.object_types.Request;
import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.CallToolParams;
import ballerina.mcp._1.constants.type_ref_types.StreamableHttpAdvancedService;
import ballerina.mcp._1.constants.union_types.CallToolResponse;
import ballerina.mcp._1.constants.union_types.SessionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class invokeAdvancedOnCallTool {

    /**
     * Built once in the static block and read as the function type for invokeAdvancedOnCallTool.
     */
    public static FunctionType invokeAdvancedOnCallToolType;

    static {
        // All seven parameters pass false and null, so every one must be supplied. "headerValues"
        // uses the same map-of-StringArrayType shape as the remote tool-call signature, and the
        // result is CallToolResponse, as in invokeOnCallTool.
        invokeAdvancedOnCallToolType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("service", false, null,
                        StreamableHttpAdvancedService.get()),
                new Parameter("params", false, null,
                        CallToolParams.get()),
                new Parameter("session", false, null,
                        SessionType.get()),
                new Parameter("headers", false, null, Headers.get()),
                new Parameter("request", false, null, Request.get()),
                new Parameter("headerValues", false, null,
                        new BMapType(StringArrayType.type, false)),
                new Parameter("treatNilableAsOptional", false, null,
                        PredefinedTypes.TYPE_BOOLEAN)
        }, null, CallToolResponse.get(), 536870944L, "invokeAdvancedOnCallTool");
    }
}
