/*
 * Exposes the string from LatestProtocolVersionString under this constant name, copied by
 * reference when the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.LatestProtocolVersionString;

import io.ballerina.runtime.api.values.BString;

public class LATEST_PROTOCOL_VERSION {
    public static BString value = LatestProtocolVersionString.value;
    private LATEST_PROTOCOL_VERSION() {}
}
