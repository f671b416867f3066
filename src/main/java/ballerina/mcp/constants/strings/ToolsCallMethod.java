/*
 * Exposes the call-tool request method name as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON-RPC method of the call-tool request.
 */
public class ToolsCallMethod {
    public static BString value = new BmpStringValue("tools/call");
    private ToolsCallMethod() {}
}
