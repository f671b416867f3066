/*
 * Gives the runtime the signature of getMcpServiceFromDispatcher, which takes an HTTP Service and
 * returns DispatchedMcpServiceType.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.Service;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.DispatchedMcpServiceType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getMcpServiceFromDispatcher {

    public static FunctionType getMcpServiceFromDispatcherType;

    static {
        // One required parameter, "dispatcherService", and no rest parameter. The result type
        // comes from the MCP union types, not from the HTTP module.
        getMcpServiceFromDispatcherType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("dispatcherService", false, null, Service.get())
        }, null, DispatchedMcpServiceType.get(), 536870944L, "getMcpServiceFromDispatcher");
    }
}
