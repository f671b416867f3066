package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Name of the captured lookup key variable.
 */
public class LookupKey {
    /**
     * Lowercase name, used as a BString key.
     */
    public static BString value = new BmpStringValue("lookup");
    private LookupKey() {}
}
