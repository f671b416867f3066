/*
 * Exposes the string from InitializedNotificationMethod under this constant name, taken by
 * reference when the class loads.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.InitializedNotificationMethod;

import io.ballerina.runtime.api.values.BString;

public class NOTIFICATION_INITIALIZED {
    public static BString value = InitializedNotificationMethod.value;
    private NOTIFICATION_INITIALIZED() {}
}
