/*
 * Exposes the text delete as a shared BString in a static field; the constructor is private.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Text of the delete accessor.
 */
public class DefaultText {
    public static BString value = new BmpStringValue("delete");
    private DefaultText() {}
}
