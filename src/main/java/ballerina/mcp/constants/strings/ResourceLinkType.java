package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Content type tag of a resource link.
 */
public class ResourceLinkType {
    /**
     * Uses an underscore, not a hyphen, so the text must match exactly.
     */
    public static BString value = new BmpStringValue("resource_link");
    private ResourceLinkType() {}
}
