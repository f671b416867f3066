/*
 * Builds, in a static initializer, a parameterless function type whose return type is a one-member
 * finite type that admits only ToolsCallMethod.value.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ToolsCallMethod;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $CallToolRequest_$r$CallToolRequest$r$method {
    public static FunctionType callToolRequestMethodType;
    static {
        io.ballerina.runtime.api.Module module = McpModule.module;
        Parameter[] parameters = new Parameter[]{};
        // A LinkedHashSet keeps insertion order. Only one value is added, so the finite type built
        // from it accepts exactly that value and rejects any other string.
        Set<Object> set = new LinkedHashSet<>();
        set.add(ToolsCallMethod.value);
        Type returnType = new BFiniteType("$anonType$REQUEST_CALL_TOOL$_0", "REQUEST_CALL_TOOL", set, 6);
        // The field is set only at the end of this block, and reading it from another class first
        // runs the block, so such readers see the built type.
        callToolRequestMethodType = new BFunctionType(module, parameters, null, returnType, 32, "$CallToolRequest_$r$CallToolRequest$r$method");
    }
}
