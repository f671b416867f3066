/*
 * Describes, for the runtime, the signature of callToolForRemoteFunctions in the MCP module. It
 * takes a remote service, tool-call params, the session, HTTP headers and request, a map of string
 * arrays and a boolean, and returns RemoteCallToolReturnType. The static initializer builds the
 * descriptor once, and one public static field exposes it.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.types.object_types.Headers;
import ballerina.http._2.types.object_types.Request;
import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.CallToolParams;
import ballerina.mcp._1.constants.type_ref_types.CallToolResult;
import ballerina.mcp._1.constants.union_types.RemoteServiceUnionType;
import ballerina.mcp._1.constants.union_types.SessionType;
import ballerina.mcp._1.constants.union_types.RemoteCallToolReturnType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class callToolForRemoteFunctions {

    /**
     * Set when the class initializes. The field is not final, so a later assignment replaces the
     * descriptor for every reader.
     */
    public static FunctionType callToolForRemoteFunctionsType;

    static {
        // Only "t" passes true with a named default, so it is the one defaultable parameter; it is
        // typed as a typedesc of CallToolResult. The null after the array is the rest-parameter
        // slot, so the signature has no rest parameter.
        callToolForRemoteFunctionsType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("service", false, null, RemoteServiceUnionType.get()),
                new Parameter("params", false, null, CallToolParams.get()),
                new Parameter("session", false, null, SessionType.get()),
                new Parameter("headers", false, null, Headers.get()),
                new Parameter("request", false, null, Request.get()),
                new Parameter("headerValues", false, null,
                        new BMapType(StringArrayType.type, false)),
                new Parameter("treatNilableAsOptional", false, null,
                        PredefinedTypes.TYPE_BOOLEAN),
                new Parameter("t", true, "$callToolForRemoteFunctions_t",
                        new BTypedescType(CallToolResult.get()))
        }, null, RemoteCallToolReturnType.get(), 536870944L, "callToolForRemoteFunctions");
    }
}
