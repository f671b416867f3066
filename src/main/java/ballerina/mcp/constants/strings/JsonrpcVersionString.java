/*
 * Exposes the JSON-RPC version text as a shared BString, held in a static field of a class that
 * cannot be instantiated.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON-RPC version text.
 */
public class JsonrpcVersionString {
    public static BString value = new BmpStringValue("2.0");
    private JsonrpcVersionString() {}
}
