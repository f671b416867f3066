/*
 * Exposes the JSON media type as one shared BString; the private constructor blocks instantiation.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON media type.
 */
public class ApplicationJsonMediaType {
    public static BString value = new BmpStringValue("application/json");
    private ApplicationJsonMediaType() {}
}
