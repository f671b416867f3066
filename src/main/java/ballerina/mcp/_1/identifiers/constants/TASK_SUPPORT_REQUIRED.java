/*
 * Exposes the string from RequiredKeyword under this constant name, copied by reference when the
 * class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.RequiredKeyword;

import io.ballerina.runtime.api.values.BString;

public class TASK_SUPPORT_REQUIRED {
    public static BString value = RequiredKeyword.value;
    private TASK_SUPPORT_REQUIRED() {}
}
