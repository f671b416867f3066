/*
 * Holds a single shared function type, created when the class is initialized and owned by
 * McpModule.module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.SessionMode;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type with no parameters whose return type is the SessionMode union.
 */
public class $ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode {
    /**
     * SessionMode.get() is read at class initialization, so this field keeps whatever type that
     * call returned then. The null argument gives the type no rest parameter.
     */
    public static FunctionType serviceConfigSessionModeType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, SessionMode.get(),
            32,
            "$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode");
}
