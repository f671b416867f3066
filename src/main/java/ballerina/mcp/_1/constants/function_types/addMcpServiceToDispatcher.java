/*
 * Builds, in a static initializer, a function type owned by McpModule.module that takes two named
 * parameters and returns DispatchResultUnionType.get().
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.Service;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.DispatchResultUnionType;
import ballerina.mcp._1.constants.union_types.McpServiceUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFunctionType;

public class addMcpServiceToDispatcher {
    public static FunctionType addMcpServiceToDispatcherType;
    static {
        io.ballerina.runtime.api.Module module = McpModule.module;
        // The parameters are in order: dispatcherService, typed by the http module's
        // Service.get(), then mcpService, typed by McpServiceUnionType.get(). Both are marked
        // false, meaning neither has a default.
        Parameter[] parameters = new Parameter[]{
            new Parameter("dispatcherService", false, null, Service.get()),
            new Parameter("mcpService", false, null, McpServiceUnionType.get())
        };
        Type returnType = DispatchResultUnionType.get();
        // The flags argument here is 536870944, not the 32 used by every other type in this
        // package, so copying this line for another type also copies that value.
        addMcpServiceToDispatcherType = new BFunctionType(module, parameters, null, returnType, 536870944, "addMcpServiceToDispatcher");
    }
}
