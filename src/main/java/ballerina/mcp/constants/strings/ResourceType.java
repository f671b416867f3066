package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Content type tag of an embedded resource.
 */
public class ResourceType {
    /**
     * Distinct from ResourceLinkType. A prefix match would confuse the two.
     */
    public static BString value = new BmpStringValue("resource");
    private ResourceType() {}
}
