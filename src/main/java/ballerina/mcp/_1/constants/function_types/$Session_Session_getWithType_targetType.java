/*
 * Keeps one function type, created at class load and tied to McpModule.module, under a name that
 * repeats the class name.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.type_ref_types.SessionEntry;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

/**
 * Function type with no parameters that returns a typedesc of SessionEntry.
 */
public class $Session_Session_getWithType_targetType {
    /**
     * Wrapping SessionEntry in BTypedescType makes the return a type descriptor, not a
     * SessionEntry value.
     */
    public static FunctionType getWithTypeTargetType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, new BTypedescType(SessionEntry.get()),
            32,
            "$Session_Session_getWithType_targetType");
}
