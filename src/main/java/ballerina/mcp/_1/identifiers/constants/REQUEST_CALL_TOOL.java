/*
 * Exposes the string from ToolsCallMethod under this constant name, copied by reference when the
 * class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.ToolsCallMethod;

import io.ballerina.runtime.api.values.BString;

public class REQUEST_CALL_TOOL {
    public static BString value = ToolsCallMethod.value;
    private REQUEST_CALL_TOOL() {}
}
