package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * HTTP header name of the accepted media types.
 */
public class AcceptHeader {
    /**
     * Lowercase header name. HTTP header names compare without regard to case.
     */
    public static BString value = new BmpStringValue("accept");
    private AcceptHeader() {}
}
