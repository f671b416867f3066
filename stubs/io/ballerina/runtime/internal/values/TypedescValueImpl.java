// Stand-in for the language runtime: a typedesc value. instantiate builds a record (with the
// defaults of fields that are not given), a map, or a list of the described type.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;

public class TypedescValueImpl implements TypedescValue {
    private final Type type;

    public TypedescValueImpl(Type type) {
        this.type = type;
    }

    /**
     * Drops annotations, which the runtime's typedesc keeps.
     */
    public TypedescValueImpl(Type type, MapValue annotations) {
        this(type);
    }

    @Override
    public Type getDescribingType() {
        return type;
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        Type described = TypeChecker.getReferredType(type);
        if (described instanceof BRecordType || described instanceof BMapType) {
            // Records become plain MapValueImpl, not the runtime's generated record class.
            MapValueImpl<Object, Object> value = new MapValueImpl<>(described);
            value.populateInitialValues(toMapEntries(initialValues));
            return value;
        }
        if (described instanceof BArrayType || described instanceof BTupleType) {
            // Arrays and tuples share one ArrayValue here, unlike the runtime.
            ArrayValue list = new ArrayValue(described);
            for (BInitialValueEntry entry : initialValues) {
                list.append(((ListInitialValueEntry.ExpressionEntry) entry).value);
            }
            return list;
        }
        throw new ErrorValue(StringUtils.fromString("cannot instantiate a value of type " + type));
    }

    private static BMapInitialValueEntry[] toMapEntries(BInitialValueEntry[] initialValues) {
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[initialValues.length];
        System.arraycopy(initialValues, 0, entries, 0, initialValues.length);
        return entries;
    }
}
