/*
 * Exposes the string from StatelessMode under this name, copied once when the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.StatelessMode;

import io.ballerina.runtime.api.values.BString;

public class STATELESS {
    public static BString value = StatelessMode.value;
    private STATELESS() {}
}
