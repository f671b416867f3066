package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.OptionalStringType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the function type for validateProtocolVersionHeader, which takes an optional protocol
 * version and returns an error response or nil.
 */
public class validateProtocolVersionHeader {

    /**
     * Built once when the class loads. The single parameter uses OptionalStringType, so nil is
     * accepted as well as a string. The return type registered here is anydata.
     */
    public static FunctionType validateProtocolVersionHeaderType = new BFunctionType(McpModule.module, new Parameter[]{
            new Parameter("protocolVersion", false, null, OptionalStringType.get())
    }, null, PredefinedTypes.TYPE_ANYDATA, 536870944L, "validateProtocolVersionHeader");
}
