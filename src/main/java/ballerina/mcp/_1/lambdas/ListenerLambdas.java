/*
 * Adapts argument arrays to the two attach_name functions in listener, forwarding args[0] as the
 * Strand and args[1] uncast and unchanged.
 */
package ballerina.mcp._1.lambdas;

import ballerina.mcp._1.listener;

import io.ballerina.runtime.internal.scheduling.Strand;

public class ListenerLambdas {
    private ListenerLambdas() {
    }

    public static Object listenerAttachName(Object[] args) {
        return listener.$Listener_Listener_attach_name(
                (Strand) args[0],
                args[1]
        );
    }

    /**
     * Same argument layout as listenerAttachName, but routed to the StreamableHttpListener
     * attach_name delegate.
     */
    public static Object streamableHttpListenerAttachName(Object[] args) {
        return listener.$StreamableHttpListener_StreamableHttpListener_attach_name(
                (Strand) args[0],
                args[1]
        );
    }
}
