// Stand-in for the language runtime: a handle for a plain Java object (nothing reads the object back,
// so it is not kept).
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BRefValue;

public class HandleValue implements BRefValue {
    public HandleValue(Object value) {
    }
}
