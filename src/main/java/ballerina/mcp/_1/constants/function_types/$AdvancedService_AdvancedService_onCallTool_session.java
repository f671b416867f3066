/*
 * Holds one shared Ballerina function type that takes no parameters and returns the type from
 * SessionType.get(), registered under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.SessionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $AdvancedService_AdvancedService_onCallTool_session {
    /**
     * Built once, when the class is initialized, so SessionType.get() and McpModule.module are
     * read at that moment; the null argument gives the type no rest parameter.
     */
    public static FunctionType onCallToolSessionType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, SessionType.get(),
            32,
            "$AdvancedService_AdvancedService_onCallTool_session");
}
