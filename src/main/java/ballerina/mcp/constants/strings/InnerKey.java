package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Field name of the wrapped listener.
 */
public class InnerKey {
    /**
     * Plain lowercase field name, used as a BString map key.
     */
    public static BString value = new BmpStringValue("inner");
    private InnerKey() {}
}
