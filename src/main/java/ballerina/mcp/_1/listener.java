package ballerina.mcp._1;

import io.ballerina.runtime.internal.scheduling.Strand;

public class listener {
    /**
     * Default attach name of Listener.attach: none, so the service is served at the root path.
     */
    public static Object $Listener_Listener_attach_name(Strand __strand, Object mcpService) {
        return null;
    }

    /**
     * Same as Listener.attach: a nil name serves at the root path.
     */
    public static Object $StreamableHttpListener_StreamableHttpListener_attach_name(Strand __strand, Object mcpService) {
        return null;
    }
}
