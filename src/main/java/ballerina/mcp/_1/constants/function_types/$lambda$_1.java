/*
 * Shares one function type attached to no module, built once at class load.
 */
package ballerina.mcp._1.constants.function_types;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type taking one anydata value and returning boolean.
 */
public class $lambda$_1 {
    /**
     * Its one required parameter, k, accepts any anydata value, and the return is boolean.
     */
    public static FunctionType lambdaType = new BFunctionType(null, new Parameter[]{
            new Parameter("k", false, null, PredefinedTypes.TYPE_ANYDATA)
    }, null, PredefinedTypes.TYPE_BOOLEAN, 32, "$lambda$_1");
}
