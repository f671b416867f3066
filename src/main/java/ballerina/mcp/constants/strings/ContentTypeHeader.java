package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * HTTP header name of the body media type.
 */
public class ContentTypeHeader {
    /**
     * Lowercase header name, in the same style as the other header constants.
     */
    public static BString value = new BmpStringValue("content-type");
    private ContentTypeHeader() {}
}
