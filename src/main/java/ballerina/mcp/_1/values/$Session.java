/*
 * Keeps a map of entries that callers read back by key and expected type. $init$ must run first,
 * since it builds the entries map that getWithType and set both use. The call method is the
 * runtime's entry point: it fills in a missing type argument and then dispatches by method name.
 * Reads and writes of entries through getWithType and set hold $lock, so they do not interleave
 * with each other.
 */
package ballerina.mcp._1.values;

import ballerina.mcp._1.session;
import ballerina.mcp._1.utils;
import ballerina.mcp._1.constants.type_ref_types.SessionEntry;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A stateful session's store: tools keep entries in it under string keys across calls.
 */
public class $Session extends AbstractObjectValue implements BObject {
    /**
     * Values are checked against the SessionEntry type; this stays null until $init$ runs.
     */
    MapValue entries;
    /**
     * Held by getWithType and set while they touch entries.
     */
    public ReentrantLock $lock;

    public $Session(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    public Object $init$(Strand __strand) {
        // The second BMapType argument is false, so the map is built as a mutable map type.
        this.entries = utils.createRecord(new BMapType(SessionEntry.get(), false));
        return null;
    }

    /**
     * The entry under key when it belongs to targetType; an absent key or another type is an error.
     */
    public Object getWithType(Strand __strand, BString key, TypedescValue targetType) {
        this.$lock.lock();
        try {
            // containsKey is used instead of a null test on get, so a key stored with a nil value
            // counts as present rather than missing.
            if (!this.entries.containsKey(key)) {
                return new ErrorValue(StringUtils.fromString("Session entry not found: " + key));
            }
            Object value = this.entries.get(key);
            // For example, an entry stored as an int and requested as string fails here, and the
            // error names both the key and the requested type.
            if (!TypeChecker.checkIsType(value, targetType.getDescribingType())) {
                return new ErrorValue(StringUtils.fromString("Session entry '" + key + "' is not of type '"
                        + targetType.getDescribingType() + "'"));
            }
            return value;
        } finally {
            this.$lock.unlock();
        }
    }

    public Object set(Strand __strand, BString key, Object value) {
        this.$lock.lock();
        try {
            // Putting an existing key replaces its value, with no check against any earlier type.
            this.entries.put(key, value);
            return null;
        } finally {
            this.$lock.unlock();
        }
    }

    /**
     * getWithType may be called without targetType; its default is computed here.
     */
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return this.$init$(strand);
            case "getWithType":
                // With only the key passed, the default typedesc is computed from that key.
                TypedescValue targetType = args.length > 1 ? (TypedescValue) args[1]
                        : session.$Session_Session_getWithType_targetType(strand, (BString) args[0]);
                return this.getWithType(strand, (BString) args[0], targetType);
            case "set":
                return this.set(strand, (BString) args[0], args[1]);
            default:
                // Unknown method names are thrown rather than returned as an error value.
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        // Only the entries field exists; any other name throws.
        if (fieldName.getValue().equals("entries")) {
            return this.entries;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        // The base-class check runs before the field name is matched or assigned.
        this.checkFieldUpdate(fieldName.getValue(), value);
        if (fieldName.getValue().equals("entries")) {
            this.entries = (MapValue) value;
            return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }
}
