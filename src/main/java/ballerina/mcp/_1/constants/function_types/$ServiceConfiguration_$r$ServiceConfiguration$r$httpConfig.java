/*
 * Holds one function type, tied to the mcp module, that takes nothing and returns an
 * HttpServiceConfig from the http module.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.http._2.constants.type_ref_types.HttpServiceConfig;
import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig {
    /**
     * Built once at class load, with a type name that repeats the class name exactly.
     */
    public static FunctionType serviceConfigurationHttpConfigType = new BFunctionType(McpModule.module,
            new Parameter[]{}, null, HttpServiceConfig.get(),
            32,
            "$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig");
}
