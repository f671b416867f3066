/*
 * Holds one fixed Ballerina string, and many sibling constants copy this reference when they
 * initialize.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $observabilityConst0 {
    public static BString value = new BmpStringValue("ballerina/mcp:1.3.0");
    private $observabilityConst0() {}
}
