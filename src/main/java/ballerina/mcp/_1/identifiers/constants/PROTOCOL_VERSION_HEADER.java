/*
 * Exposes the string from ProtocolVersionHeaderString under this constant name, copied by
 * reference when the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.ProtocolVersionHeaderString;

import io.ballerina.runtime.api.values.BString;

public class PROTOCOL_VERSION_HEADER {
    public static BString value = ProtocolVersionHeaderString.value;
    private PROTOCOL_VERSION_HEADER() {}
}
