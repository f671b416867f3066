package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.constants.function_types.InitializeRequestMethodType;
import ballerina.mcp.v1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

/**
 * Holds one shared function value that pairs the initialize request lambda with its declared
 * function type.
 */
public class InitializeRequestFunction {
    /**
     * Created once when the class loads; the null and true arguments match every sibling holder.
     */
    public static FPValue initializeRequestFunction = new FPValue(
            McpLambdas::initializeRequestFunctionLambda,
            InitializeRequestMethodType.initializeRequestMethodType, null, true);

    private InitializeRequestFunction() {}
}
