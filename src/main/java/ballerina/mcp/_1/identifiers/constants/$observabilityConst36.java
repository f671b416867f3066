/*
 * Holds a fixed Ballerina string that $observabilityConst67 copies by reference during its own
 * initialization.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $observabilityConst36 {
    public static BString value = new BmpStringValue("ballerina_mcp_svc_1");
    private $observabilityConst36() {}
}
