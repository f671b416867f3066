// Stand-in for the language runtime: a table type.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BTableType extends BType {
    public BTableType(Type constraint, boolean readonly) {
        super("table", null);
    }
}
