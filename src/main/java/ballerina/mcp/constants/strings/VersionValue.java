/*
 * Exposes the default client version as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Default client version.
 */
public class VersionValue {
    public static BString value = new BmpStringValue("1.3.0");
    private VersionValue() {}
}
