/*
 * Exposes the default client name as one shared BString; the private constructor keeps the class
 * from being instantiated.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Default client name.
 */
public class NameValue {
    public static BString value = new BmpStringValue("mcp-client");
    private NameValue() {}
}
