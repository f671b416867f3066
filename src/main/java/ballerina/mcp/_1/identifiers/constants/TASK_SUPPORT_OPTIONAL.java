/*
 * Exposes the string from OptionalKeyword under this constant name, copied by reference when the
 * class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.OptionalKeyword;

import io.ballerina.runtime.api.values.BString;

public class TASK_SUPPORT_OPTIONAL {
    public static BString value = OptionalKeyword.value;
    private TASK_SUPPORT_OPTIONAL() {}
}
