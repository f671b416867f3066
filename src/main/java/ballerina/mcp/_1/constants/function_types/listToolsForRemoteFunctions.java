/*
 * Gives the runtime the signature of listToolsForRemoteFunctions. It takes a remote service and an
 * optional typedesc of ListToolsResult, and returns RemoteListToolsReturnType.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.ListToolsResult;
import ballerina.mcp._1.constants.union_types.RemoteServiceUnionType;
import ballerina.mcp._1.constants.union_types.RemoteListToolsReturnType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class listToolsForRemoteFunctions {

    public static FunctionType listToolsForRemoteFunctionsType;

    static {
        // "service" is required. "t" passes true with the default name
        // "$listToolsForRemoteFunctions_t", so it may be omitted, just as "t" in
        // callToolForRemoteFunctions.
        listToolsForRemoteFunctionsType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("service", false, null, RemoteServiceUnionType.get()),
                new Parameter("t", true, "$listToolsForRemoteFunctions_t",
                        new BTypedescType(ListToolsResult.get()))
        }, null, RemoteListToolsReturnType.get(), 536870944L, "listToolsForRemoteFunctions");
    }
}
