/*
 * Exposes a supported protocol version string as a shared BString; MutableTupleType places it
 * second, right after the latest version type.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Second newest supported protocol version.
 */
public class SecondProtocolVersion {
    public static BString value = new BmpStringValue("2025-06-18");
    private SecondProtocolVersion() {}
}
