/*
 * Builds, in a static initializer, a parameterless function type whose return type is a finite
 * type with InitializedNotificationMethod.value as its only allowed value.
 */
package ballerina.mcp._1.constants.function_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.InitializedNotificationMethod;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class $InitializedNotification_$r$InitializedNotification$r$method {
    public static FunctionType initializedNotificationMethodType;
    static {
        io.ballerina.runtime.api.Module module = McpModule.module;
        Parameter[] parameters = new Parameter[]{};
        // An ordered set with one element. Adding a second value here would widen the return type
        // to accept either value, which also changes what this function type describes.
        Set<Object> set = new LinkedHashSet<>();
        set.add(InitializedNotificationMethod.value);
        // The first string is the internal type name and the second is its display name. Both
        // differ from the Java class name.
        Type returnType = new BFiniteType("$anonType$NOTIFICATION_INITIALIZED$_0", "NOTIFICATION_INITIALIZED", set, 6);
        initializedNotificationMethodType = new BFunctionType(module, parameters, null, returnType, 32, "$InitializedNotification_$r$InitializedNotification$r$method");
    }
}
