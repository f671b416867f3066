/*
 * Gives the runtime the signature of invokeAdvancedOnListTools. It takes a streamable-HTTP
 * advanced service, HTTP headers and request, a map of string arrays and a boolean, and returns
 * ListToolsResponse.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.http._2.types.object_types.Request;
import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.StreamableHttpAdvancedService;
import ballerina.mcp._1.constants.union_types.ListToolsResponse;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class invokeAdvancedOnListTools {

    /**
     * Assigned when the class initializes; not final, so reassignment affects every later reader.
     */
    public static FunctionType invokeAdvancedOnListToolsType;

    static {
        // Unlike the call-tool variant, there are no "params" or "session" parameters. The
        // remaining five are all required, and the header map and boolean keep the types used in
        // invokeAdvancedOnCallTool.
        invokeAdvancedOnListToolsType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("service", false, null,
                        StreamableHttpAdvancedService.get()),
                new Parameter("headers", false, null, Headers.get()),
                new Parameter("request", false, null, Request.get()),
                new Parameter("headerValues", false, null,
                        new BMapType(StringArrayType.type, false)),
                new Parameter("treatNilableAsOptional", false, null,
                        PredefinedTypes.TYPE_BOOLEAN)
        }, null, ListToolsResponse.get(), 536870944L, "invokeAdvancedOnListTools");
    }
}
