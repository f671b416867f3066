/*
 * Aliases the string held by $observabilityConst36, which is read once when this class
 * initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst67 {
    public static BString value = $observabilityConst36.value;
    private $observabilityConst67() {}
}
