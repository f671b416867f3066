/*
 * Exposes a supported protocol version string as a shared BString; MutableTupleType places it
 * third in its tuple.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Third newest supported protocol version.
 */
public class ThirdProtocolVersion {
    public static BString value = new BmpStringValue("2025-03-26");
    private ThirdProtocolVersion() {}
}
