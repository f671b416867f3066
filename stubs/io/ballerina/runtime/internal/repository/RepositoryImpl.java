// Stand-in for the language runtime: records which service is attached to which listener.
package io.ballerina.runtime.internal.repository;

import io.ballerina.runtime.api.values.BObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RepositoryImpl {
    private static final Map<BObject, BObject> SERVICE_LISTENERS = new ConcurrentHashMap<>();

    private RepositoryImpl() {
    }

    public static void addServiceListener(BObject listener, BObject service, Object attachPoint) {
        SERVICE_LISTENERS.put(service, listener);
    }

    public static BObject getServiceListener(BObject service) {
        return SERVICE_LISTENERS.get(service);
    }
}
