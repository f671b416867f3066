/*
 * Exposes the STATELESS session mode text as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Session mode value: STATELESS.
 */
public class StatelessMode {
    public static BString value = new BmpStringValue("STATELESS");
    private StatelessMode() {}
}
