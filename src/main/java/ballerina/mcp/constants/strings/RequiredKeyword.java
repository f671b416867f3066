/*
 * Exposes the task support value required as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Task support value: required.
 */
public class RequiredKeyword {
    public static BString value = new BmpStringValue("required");
    private RequiredKeyword() {}
}
