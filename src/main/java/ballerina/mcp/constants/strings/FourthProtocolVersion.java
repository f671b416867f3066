/*
 * Exposes a supported protocol version string as a shared BString; MutableTupleType places it
 * fourth in its tuple.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Fourth newest supported protocol version.
 */
public class FourthProtocolVersion {
    public static BString value = new BmpStringValue("2024-11-05");
    private FourthProtocolVersion() {}
}
