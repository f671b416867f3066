package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Key of the version field of client info.
 */
public class VersionKey {
    /**
     * Lowercase key text, paired with NameKey for client info.
     */
    public static BString value = new BmpStringValue("version");
    private VersionKey() {}
}
