/*
 * Exposes the string held by SpanText, copied by reference when this class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.SpanText;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst69 {
    public static BString value = SpanText.value;
    private $observabilityConst69() {}
}
