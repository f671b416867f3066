package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Public alias for the name of the header that carries the session id.
 */
public class SESSION_ID_HEADER {
    /**
     * Looked up by getSessionIdFromHeaders to find a request's session.
     */
    public static BString value = new BmpStringValue("mcp-session-id");
    private SESSION_ID_HEADER() {}
}
