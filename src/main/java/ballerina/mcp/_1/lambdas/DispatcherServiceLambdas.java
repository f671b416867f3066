/*
 * Adapts a call given as a map value plus an argument array to
 * dispatcher_service.annotationFunction, passing the map through unchanged.
 */
package ballerina.mcp._1.lambdas;

import ballerina.mcp._1.dispatcher_service;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

public class DispatcherServiceLambdas {
    private DispatcherServiceLambdas() {
    }

    /**
     * Only args[0] is read and it must be a Strand or null, otherwise the cast throws
     * ClassCastException.
     */
    public static Object annotFunc(MapValue value, Object[] args) {
        return dispatcher_service.annotationFunction(
                (Strand) args[0],
                value
        );
    }
}
