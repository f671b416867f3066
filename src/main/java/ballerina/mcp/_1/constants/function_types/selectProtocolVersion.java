/*
 * Gives the runtime the signature of selectProtocolVersion, which takes a requested version string
 * and returns a string.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class selectProtocolVersion {

    public static FunctionType selectProtocolVersionType;

    static {
        // Both the single required parameter and the result use the predefined string type. No
        // other module types are involved.
        selectProtocolVersionType = new BFunctionType(McpModule.module, new Parameter[]{
                new Parameter("requestedVersion", false, null,
                        PredefinedTypes.TYPE_STRING)
        }, null, PredefinedTypes.TYPE_STRING, 536870944L, "selectProtocolVersion");
    }
}
