/*
 * Builds, in a static initializer, a function type with no parameters whose return type is a
 * finite type that allows only InitializeMethod.value.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.InitializeMethod;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $InitializeRequest_$r$InitializeRequest$r$method {
    public static FunctionType initializeRequestMethodType;
    static {
        io.ballerina.runtime.api.Module module = McpModule.module;
        Parameter[] parameters = new Parameter[]{};
        // The set holds the finite type's allowed values. Here it gets a single entry, so a value
        // matches the return type only if it equals InitializeMethod.value.
        Set<Object> set = new LinkedHashSet<>();
        set.add(InitializeMethod.value);
        Type returnType = new BFiniteType("$anonType$REQUEST_INITIALIZE$_0", "REQUEST_INITIALIZE", set, 6);
        // The field stays null until this line runs, so the finite type must be built first.
        // Reading the field from another class runs this whole block beforehand.
        initializeRequestMethodType = new BFunctionType(module, parameters, null, returnType, 32, "$InitializeRequest_$r$InitializeRequest$r$method");
    }
}
