package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.TaskSupport;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport {

    /**
     * Function value for taskSupport on the readonly ToolExecution record. Its display name uses
     * the readable form "(ballerina/mcp:1:ToolExecution & readonly)", not this class's escaped
     * name. It returns TaskSupport.
     */
    public static FPValue taskSupportValue =
            new FPValue(McpLambdas::genToolExecutionTaskSupport,
            new BFunctionType(McpModule.module, new Parameter[0], null, TaskSupport.get(), 32L,
            "$r$(ballerina/mcp:1:ToolExecution & readonly)$r$taskSupport"), null, true);
    
    /**
     * Private so the class is never instantiated; it only carries the static function value.
     */
    private $r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport() {}
}
