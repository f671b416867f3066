/*
 * Exposes the initialize request method name as one shared BString in a static field; the class
 * cannot be instantiated.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON-RPC method of the initialize request.
 */
public class InitializeMethod {
    public static BString value = new BmpStringValue("initialize");
    private InitializeMethod() {}
}
