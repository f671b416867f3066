package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Name of the captured header name variable.
 */
public class KeyKey {
    /**
     * Lowercase name, used as a BString key.
     */
    public static BString value = new BmpStringValue("key");
    private KeyKey() {}
}
