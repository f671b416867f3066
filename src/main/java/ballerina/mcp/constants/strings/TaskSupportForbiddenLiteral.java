/*
 * Exposes the task support value forbidden as a shared BString; the private constructor keeps the
 * class from being instantiated.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Task support value: forbidden.
 */
public class TaskSupportForbiddenLiteral {
    public static BString value = new BmpStringValue("forbidden");
    private TaskSupportForbiddenLiteral() {}
}
