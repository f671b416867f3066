/*
 * Holds a shared function type with no parameters that returns the union from
 * ListenerAttachUnionType.get(), under McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ListenerAttachUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Listener_Listener_attach_name {
    /**
     * Created when the class is initialized. The null argument gives it no rest parameter, and its
     * name string matches the class name.
     */
    public static FunctionType listenerAttachNameType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, ListenerAttachUnionType.get(),
            32,
            "$Listener_Listener_attach_name");
}
