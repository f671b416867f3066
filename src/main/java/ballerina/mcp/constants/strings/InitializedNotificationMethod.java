/*
 * Exposes the JSON-RPC method name of the initialized notification as a shared BString; the
 * private constructor blocks instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON-RPC method of the initialized notification.
 */
public class InitializedNotificationMethod {
    public static BString value = new BmpStringValue("notifications/initialized");
    private InitializedNotificationMethod() {}
}
