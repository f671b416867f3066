/*
 * Holds a fixed two-character Ballerina string, and $observabilityConst68 copies this reference
 * when it initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $observabilityConst37 {
    public static BString value = new BmpStringValue("/.");
    private $observabilityConst37() {}
}
