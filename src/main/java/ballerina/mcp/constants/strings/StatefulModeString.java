/*
 * Exposes the STATEFUL session mode text as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Session mode value: STATEFUL.
 */
public class StatefulModeString {
    public static BString value = new BmpStringValue("STATEFUL");
    private StatefulModeString() {}
}
