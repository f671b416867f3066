/*
 * Aliases the string held by $observabilityConst37, which is read once when this class
 * initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst68 {
    public static BString value = $observabilityConst37.value;
    private $observabilityConst68() {}
}
