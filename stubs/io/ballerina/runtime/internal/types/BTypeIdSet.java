// Stand-in for the language runtime: the type ids of a distinct object or error type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

import java.util.LinkedHashSet;
import java.util.Set;

public class BTypeIdSet {
    private final Set<String> ids = new LinkedHashSet<>();

    public BTypeIdSet() {
    }

    public void add(Module module, String name, boolean isPublic) {
        ids.add(module + ":" + name);
    }

    public boolean containsAll(BTypeIdSet other) {
        return ids.containsAll(other.ids);
    }
}
