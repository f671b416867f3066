/*
 * Exposes the assistant role as one shared BString; the class cannot be instantiated.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Role value: assistant.
 */
public class AssistantRole {
    public static BString value = new BmpStringValue("assistant");
    private AssistantRole() {}
}
