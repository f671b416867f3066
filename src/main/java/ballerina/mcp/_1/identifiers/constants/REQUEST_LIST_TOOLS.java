/*
 * Exposes the string from ToolsListMethod under this constant name, copied by reference when the
 * class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.ToolsListMethod;

import io.ballerina.runtime.api.values.BString;

public class REQUEST_LIST_TOOLS {
    public static BString value = ToolsListMethod.value;
    private REQUEST_LIST_TOOLS() {}
}
