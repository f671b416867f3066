/*
 * Keeps one function type, built once at class load under McpModule.module, with a type name equal
 * to the class name.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.record_types.ClientCapabilities;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with no parameters that returns a ClientCapabilities record.
 */
public class $StreamableHttpClient_StreamableHttpClient_initialize_capabilities {
    /**
     * The empty parameter array means callers pass no arguments, and the return is the
     * ClientCapabilities record type.
     */
    public static FunctionType initializeCapabilitiesType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, ClientCapabilities.get(),
            32,
            "$StreamableHttpClient_StreamableHttpClient_initialize_capabilities");
}
