/*
 * Exposes the string from DefaultText under this name, copied by reference when this class
 * initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.DefaultText;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst83 {
    public static BString value = DefaultText.value;
    private $observabilityConst83() {}
}
