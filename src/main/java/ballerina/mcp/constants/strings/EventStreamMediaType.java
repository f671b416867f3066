/*
 * Exposes the server-sent events media type as one shared BString in a static field; the
 * constructor is private.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Server-sent events media type.
 */
public class EventStreamMediaType {
    public static BString value = new BmpStringValue("text/event-stream");
    private EventStreamMediaType() {}
}
