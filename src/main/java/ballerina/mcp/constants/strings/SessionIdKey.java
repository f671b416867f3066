package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Key of the session id in the client transport configuration.
 */
public class SessionIdKey {
    /**
     * Camel-case key text. BString map keys are case-sensitive.
     */
    public static BString value = new BmpStringValue("sessionId");
    private SessionIdKey() {}
}
