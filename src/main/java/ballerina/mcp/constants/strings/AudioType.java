package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Content type tag of audio content.
 */
public class AudioType {
    /**
     * Lowercase tag text. BString comparison is case-sensitive.
     */
    public static BString value = new BmpStringValue("audio");
    private AudioType() {}
}
