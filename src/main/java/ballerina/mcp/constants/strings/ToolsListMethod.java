/*
 * Exposes the list-tools request method name as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON-RPC method of the list-tools request.
 */
public class ToolsListMethod {
    public static BString value = new BmpStringValue("tools/list");
    private ToolsListMethod() {}
}
