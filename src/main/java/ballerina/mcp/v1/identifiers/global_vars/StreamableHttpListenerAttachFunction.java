/*
 * Exposes ListenerLambdas::streamableHttpListenerAttachName as a shared function value typed by
 * streamableListenerAttachNameType; among these holders it is the only one backed by
 * ListenerLambdas.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.function_types.$StreamableHttpListener_StreamableHttpListener_attach_name;
import ballerina.mcp._1.lambdas.ListenerLambdas;

import io.ballerina.runtime.internal.values.FPValue;

public class StreamableHttpListenerAttachFunction {
    public static FPValue streamableHttpListenerAttachFunction = new FPValue(
            ListenerLambdas::streamableHttpListenerAttachName,
            $StreamableHttpListener_StreamableHttpListener_attach_name.streamableListenerAttachNameType, null, true);

    private StreamableHttpListenerAttachFunction() {}
}
