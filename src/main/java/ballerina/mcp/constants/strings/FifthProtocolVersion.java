/*
 * Exposes the oldest supported protocol version string as a shared BString; MutableTupleType uses
 * it as its last tuple member.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Oldest supported protocol version.
 */
public class FifthProtocolVersion {
    public static BString value = new BmpStringValue("2024-10-07");
    private FifthProtocolVersion() {}
}
