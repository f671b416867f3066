/*
 * Exposes the string from AcceptHeader under this constant name, copied once when the class
 * initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.AcceptHeader;

import io.ballerina.runtime.api.values.BString;

public class ACCEPT_HEADER {
    public static BString value = AcceptHeader.value;
    private ACCEPT_HEADER() {}
}
