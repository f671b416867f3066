/*
 * Adapts argument arrays to four service_utils functions, casting or converting each element by
 * position and returning the delegate's result unchanged.
 */
package ballerina.mcp._1.lambdas;

import ballerina.mcp._1.service_utils;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class ServiceUtilsLambdas {
    private ServiceUtilsLambdas() {
    }

    /**
     * args[1] must be a BString or null; any further elements are ignored.
     */
    public static Object sessionNotFoundResponseId(Object[] args) {
        return service_utils.$createSessionNotFoundResponse_id(
                (Strand) args[0],
                (BString) args[1]
        );
    }

    /**
     * args[1] goes through TypeChecker.anyToInt rather than a cast, so the runtime converts or
     * rejects a non-int value; args[2] must be a BString or null.
     */
    public static Object jsonRpcErrorResponseId(Object[] args) {
        return service_utils.$createJsonRpcErrorResponse_id(
                (Strand) args[0],
                TypeChecker.anyToInt(args[1]),
                (BString) args[2]
        );
    }

    /**
     * Same argument layout as jsonRpcErrorResponseId, routed to $createJsonRpcError_id instead.
     */
    public static Object jsonRpcErrorId(Object[] args) {
        return service_utils.$createJsonRpcError_id(
                (Strand) args[0],
                TypeChecker.anyToInt(args[1]),
                (BString) args[2]
        );
    }

    /**
     * Expects args[1] as a MapValueImpl and args[2] as a BObject; null passes both casts.
     */
    public static Object determineEffectiveSessionModeRequestMethod(Object[] args) {
        return service_utils.$determineEffectiveSessionMode_requestMethod(
                (Strand) args[0],
                (MapValueImpl) args[1],
                (BObject) args[2]
        );
    }
}
