/*
 * Gives the runtime the signature of getServiceConfiguration, which maps any member of
 * McpServiceUnionType to a StreamableHttpServiceConfiguration.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.StreamableHttpServiceConfiguration;
import ballerina.mcp._1.constants.union_types.McpServiceUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getServiceConfiguration {

    public static FunctionType getServiceConfigurationType;

    static {
        // The result type is the same configuration type that determineEffectiveSessionMode takes
        // as its "config" parameter, so one function's output matches the other's input.
        getServiceConfigurationType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("mcpService", false, null, McpServiceUnionType.get())
        }, null, StreamableHttpServiceConfiguration.get(), 536870944L,
                "getServiceConfiguration");
    }
}
