/*
 * Builds, in a static initializer, a parameterless function type whose return type is a finite
 * type holding only ToolsListMethod.value.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.ToolsListMethod;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $ListToolsRequest_$r$ListToolsRequest$r$method {
    public static FunctionType listToolsRequestMethodType;
    static {
        io.ballerina.runtime.api.Module module = McpModule.module;
        Parameter[] parameters = new Parameter[]{};
        // A one-element LinkedHashSet. The finite type built from it matches ToolsListMethod.value
        // and no other value, so the return type is fixed to that single constant.
        Set<Object> set = new LinkedHashSet<>();
        set.add(ToolsListMethod.value);
        Type returnType = new BFiniteType("$anonType$REQUEST_LIST_TOOLS$_0", "REQUEST_LIST_TOOLS", set, 6);
        // Assigned last, after the module and return type exist. Reading the field from another
        // class triggers this block first, so those readers get the finished type.
        listToolsRequestMethodType = new BFunctionType(module, parameters, null, returnType, 32, "$ListToolsRequest_$r$ListToolsRequest$r$method");
    }
}
