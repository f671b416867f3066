/*
 * Exposes the string from TaskSupportForbiddenLiteral under this constant name, copied by
 * reference when the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.TaskSupportForbiddenLiteral;

import io.ballerina.runtime.api.values.BString;

public class TASK_SUPPORT_FORBIDDEN {
    public static BString value = TaskSupportForbiddenLiteral.value;
    private TASK_SUPPORT_FORBIDDEN() {}
}
