/*
 * Exposes McpLambdas::initializedNotificationMethod as a function value typed by
 * initializedNotificationMethodType; the instance is made in the static initializer and shared by
 * all users.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$InitializedNotification_$r$InitializedNotification$r$method;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class InitializedNotificationFunction {
    public static FPValue initializedNotificationFunction = new FPValue(
            McpLambdas::initializedNotificationMethod,
            $InitializedNotification_$r$InitializedNotification$r$method.initializedNotificationMethodType, null, true);

    private InitializedNotificationFunction() {}
}
