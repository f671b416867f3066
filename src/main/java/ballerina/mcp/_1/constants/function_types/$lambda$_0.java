/*
 * Shares one function type with no owning module, built when the class loads.
 */
package ballerina.mcp._1.constants.function_types;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Function type taking a header name string and returning boolean.
 */
public class $lambda$_0 {
    /**
     * The single required parameter is named headerModel and holds a string, and the result is
     * boolean.
     */
    public static FunctionType lambdaType = new BFunctionType(null, new Parameter[]{
            new Parameter("headerModel", false, null, PredefinedTypes.TYPE_STRING)
    }, null, PredefinedTypes.TYPE_BOOLEAN, 32, "$lambda$_0");
}
