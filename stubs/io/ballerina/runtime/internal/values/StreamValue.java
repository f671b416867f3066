// Stand-in for the language runtime: a stream value that takes its items from an iterator object's
// next method ({value: item} record, nil at the end, or an error) and ends through its close method.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.scheduling.Strand;

public class StreamValue implements BRefValue {
    private final BObject iteratorObject;

    public StreamValue(Type type, BObject iteratorObject) {
        // The type argument is dropped in this stub; the runtime keeps it.
        this.iteratorObject = iteratorObject;
    }

    public Object next(Strand strand) {
        return iteratorObject.call(strand, "next");
    }

    public Object close(Strand strand) {
        return iteratorObject.call(strand, "close");
    }
}
