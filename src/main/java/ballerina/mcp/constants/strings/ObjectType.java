package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * JSON schema type of an object.
 */
public class ObjectType {
    /**
     * Lowercase schema type text. BString comparison is case-sensitive.
     */
    public static BString value = new BmpStringValue("object");
    private ObjectType() {}
}
