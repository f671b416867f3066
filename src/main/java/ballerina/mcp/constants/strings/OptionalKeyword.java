/*
 * Exposes the task support value optional as a shared BString; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Task support value: optional.
 */
public class OptionalKeyword {
    public static BString value = new BmpStringValue("optional");
    private OptionalKeyword() {}
}
