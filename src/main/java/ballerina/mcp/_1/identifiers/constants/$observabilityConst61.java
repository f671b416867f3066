/*
 * Aliases the string held by $observabilityConst0, which is read once when this class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst61 {
    public static BString value = $observabilityConst0.value;
    private $observabilityConst61() {}
}
