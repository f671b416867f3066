/*
 * Gives the runtime the signature of createSessionNotFoundResponse, which maps a session id string
 * and an optional request id to the HTTP module's NotFound type.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.NotFound;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.RequestIdOrNullUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class createSessionNotFoundResponse {

    public static FunctionType createSessionNotFoundResponseType;

    static {
        // "sessionId" is required and "id" is defaultable through
        // "$createSessionNotFoundResponse_id". The id uses the same RequestIdOrNullUnionType as
        // the JSON-RPC error builders.
        createSessionNotFoundResponseType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("id", true, "$createSessionNotFoundResponse_id",
                        RequestIdOrNullUnionType.get())
        }, null, NotFound.get(), 536870944L, "createSessionNotFoundResponse");
    }
}
