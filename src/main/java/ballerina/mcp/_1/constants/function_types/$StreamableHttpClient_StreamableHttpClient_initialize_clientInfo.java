/*
 * Keeps one shared function type for the mcp module, built at class load and named exactly like
 * its class.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.Implementation;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with no parameters that returns an Implementation record.
 */
public class $StreamableHttpClient_StreamableHttpClient_initialize_clientInfo {
    /**
     * No parameters are declared, and the return type is the Implementation record type itself
     * rather than a typedesc.
     */
    public static FunctionType initializeClientInfoType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, Implementation.get(),
            32,
            "$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo");
}
