/*
 * Exposes the string from ContentTypeHeader under this constant name, copied by reference when the
 * class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.ContentTypeHeader;

import io.ballerina.runtime.api.values.BString;

public class CONTENT_TYPE_HEADER {
    public static BString value = ContentTypeHeader.value;
    private CONTENT_TYPE_HEADER() {}
}
