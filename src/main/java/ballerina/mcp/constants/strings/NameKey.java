package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Key of the name field of client info.
 */
public class NameKey {
    /**
     * Lowercase key text, paired with VersionKey for client info.
     */
    public static BString value = new BmpStringValue("name");
    private NameKey() {}
}
