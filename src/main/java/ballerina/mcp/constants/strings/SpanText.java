/*
 * Exposes the text post as a shared BString in a static field; the private constructor blocks
 * instances.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Text of the post accessor.
 */
public class SpanText {
    public static BString value = new BmpStringValue("post");
    private SpanText() {}
}
