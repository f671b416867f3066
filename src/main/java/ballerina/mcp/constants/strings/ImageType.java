package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Content type tag of image content.
 */
public class ImageType {
    /**
     * Lowercase tag text, one of several content type tags in this package.
     */
    public static BString value = new BmpStringValue("image");
    private ImageType() {}
}
