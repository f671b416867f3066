// Stand-in for the language runtime: a record or object field.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;

public class BField implements Field {
    public static final long REQUIRED = 256L;
    public static final long OPTIONAL = 4096L;

    private final Type type;
    private final long flags;

    /**
     * Drops the name; the runtime's BField keeps it for getFieldName.
     */
    public BField(Type type, String name, long flags) {
        this.type = type;
        this.flags = flags;
    }

    @Override
    public Type getFieldType() {
        return type;
    }

    @Override
    public long getFlags() {
        return flags;
    }
}
