/*
 * Exposes the latest supported protocol version string as a shared BString; the private
 * constructor blocks instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Latest supported protocol version.
 */
public class LatestProtocolVersionString {
    public static BString value = new BmpStringValue("2025-11-25");
    private LatestProtocolVersionString() {}
}
