// Stand-in for the language runtime: told which service is attached to which listener; nothing here
// reads that back, so it keeps none of them.
package io.ballerina.runtime.internal.repository;

import io.ballerina.runtime.api.values.BObject;

public class RepositoryImpl {
    private RepositoryImpl() {
    }

    public static void addServiceListener(BObject listener, BObject service, Object attachPoint) {
    }
}
