/*
 * Exposes the string from ApplicationJsonMediaType under this constant name, copied by reference
 * when the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.ApplicationJsonMediaType;

import io.ballerina.runtime.api.values.BString;

public class CONTENT_TYPE_JSON {
    public static BString value = ApplicationJsonMediaType.value;
    private CONTENT_TYPE_JSON() {}
}
