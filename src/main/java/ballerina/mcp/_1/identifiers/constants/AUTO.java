/*
 * Exposes the string from AutoString under this name, copied once when the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.AutoString;

import io.ballerina.runtime.api.values.BString;

public class AUTO {
    public static BString value = AutoString.value;
    private AUTO() {}
}
