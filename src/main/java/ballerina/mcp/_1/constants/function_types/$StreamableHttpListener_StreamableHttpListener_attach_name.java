/*
 * Holds a shared function type with no parameters returning the ListenerAttachUnionType.get()
 * union, owned by McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ListenerAttachUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $StreamableHttpListener_StreamableHttpListener_attach_name {
    /**
     * Uses the same return union as the other attach name type but is a separate BFunctionType
     * with its own name, so the two objects are distinct.
     */
    public static FunctionType streamableListenerAttachNameType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, ListenerAttachUnionType.get(),
            32,
            "$StreamableHttpListener_StreamableHttpListener_attach_name");
}
