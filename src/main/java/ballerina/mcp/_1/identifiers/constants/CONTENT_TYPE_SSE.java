/*
 * Exposes the string from EventStreamMediaType under this constant name, copied by reference when
 * the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.EventStreamMediaType;

import io.ballerina.runtime.api.values.BString;

public class CONTENT_TYPE_SSE {
    public static BString value = EventStreamMediaType.value;
    private CONTENT_TYPE_SSE() {}
}
