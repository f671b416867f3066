package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * HTTP header name carrying the protocol version.
 */
public class ProtocolVersionHeaderString {
    /**
     * Lowercase header name, consistent with the other header constants here.
     */
    public static BString value = new BmpStringValue("mcp-protocol-version");
    private ProtocolVersionHeaderString() {}
}
