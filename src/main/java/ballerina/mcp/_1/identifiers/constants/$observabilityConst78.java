/*
 * Holds the fixed Ballerina string "get", built as a BmpStringValue when the class loads.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $observabilityConst78 {
    public static BString value = new BmpStringValue("get");
    private $observabilityConst78() {}
}
