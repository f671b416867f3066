// Stand-in for the language runtime: a stream type, stream<T, C>.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BStreamType extends BType {
    public BStreamType(Type constraint, Type completionType) {
        super("stream", null);
    }
}
