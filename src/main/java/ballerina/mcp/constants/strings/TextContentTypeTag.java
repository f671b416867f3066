package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Content type tag of text content.
 */
public class TextContentTypeTag {
    /**
     * Lowercase tag text, one of several content type tags in this package.
     */
    public static BString value = new BmpStringValue("text");
    private TextContentTypeTag() {}
}
