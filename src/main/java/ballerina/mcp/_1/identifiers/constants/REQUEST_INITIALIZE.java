/*
 * Exposes the string from InitializeMethod under this constant name, copied by reference when the
 * class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.InitializeMethod;

import io.ballerina.runtime.api.values.BString;

public class REQUEST_INITIALIZE {
    public static BString value = InitializeMethod.value;
    private REQUEST_INITIALIZE() {}
}
