/*
 * Unpacks argument arrays into the typed parameter lists of two native_listener_helper functions,
 * casting each position to the type that function expects. A wrong type at any cast position
 * throws ClassCastException before the call is made.
 */
package ballerina.mcp._1.lambdas;

import ballerina.mcp._1.native_listener_helper;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class NativeListenerHelperLambdas {
    private NativeListenerHelperLambdas() {
    }

    /**
     * Expects at least eight elements; args[1] and args[3] pass through uncast, and the rest are
     * cast in order.
     */
    public static Object callToolForRemoteFunctionsT(Object[] args) {
        return native_listener_helper.$callToolForRemoteFunctions_t(
                (Strand) args[0],
                args[1],
                (MapValueImpl) args[2],
                args[3],
                (BObject) args[4],
                (BObject) args[5],
                (MapValueImpl) args[6],
                (Boolean) args[7]
        );
    }

    public static Object listToolsForRemoteFunctionsT(Object[] args) {
        return native_listener_helper.$listToolsForRemoteFunctions_t(
                (Strand) args[0],
                args[1]
        );
    }
}
