// Stand-in for the language runtime: converts a value to a target type the way cloneWithType does:
// mappings become records or maps of that type (with field defaults), lists become arrays or tuples,
// numbers convert between int, float and decimal; anything else must already belong to the type.
// A value that cannot be converted raises an error value.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;

public class ValueUtils {
    private ValueUtils() {
    }

    public static Object convert(Object value, Type targetType) {
        Type type = TypeChecker.getReferredType(targetType);
        if (type instanceof BUnionType union) {
            if (!(value instanceof MapValue<?, ?> || value instanceof ArrayValue) && TypeChecker.checkIsType(value, union)) {
                return value;
            }
            for (Type member : union.getMemberTypes()) {
                try {
                    return convert(value, member);
                } catch (BError e) {
                    // try the next member
                }
            }
        } else if (type instanceof BRecordType record && value instanceof MapValue<?, ?> map) {
            return toRecord(map, record);
        } else if (type instanceof BMapType mapType && value instanceof MapValue<?, ?> map) {
            MapValueImpl<BString, Object> converted = new MapValueImpl<>(mapType);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                converted.put((BString) entry.getKey(), convert(entry.getValue(), mapType.getConstrainedType()));
            }
            return converted;
        } else if (type instanceof BArrayType arrayType && value instanceof ArrayValue list) {
            ArrayValue converted = new ArrayValue(arrayType);
            for (Object element : list.getValues()) {
                converted.append(convert(element, arrayType.getElementType()));
            }
            return converted;
        } else if (type instanceof BTupleType tupleType && value instanceof ArrayValue list
                && list.size() == tupleType.getTupleTypes().length) {
            ArrayValue converted = new ArrayValue(tupleType);
            for (int i = 0; i < list.size(); i++) {
                converted.append(convert(list.getRefValue(i), tupleType.getTupleTypes()[i]));
            }
            return converted;
        } else if (value instanceof Number || value instanceof DecimalValue) {
            Object number = convertNumber(value, type);
            if (number != null) {
                return number;
            }
        }
        if (!(type instanceof BRecordType || type instanceof BMapType || type instanceof BArrayType
                || type instanceof BTupleType || type instanceof BUnionType) && TypeChecker.checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString("'" + TypeChecker.getTypeName(value)
                + "' value cannot be converted to '" + targetType + "'"));
    }

    private static Object toRecord(MapValue<?, ?> map, BRecordType record) {
        MapValueImpl<BString, Object> converted = new MapValueImpl<>(record);
        Map<String, Field> fields = record.getFields();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = ((BString) entry.getKey()).getValue();
            Field field = fields.get(key);
            if (field != null) {
                converted.put((BString) entry.getKey(), convert(entry.getValue(), field.getFieldType()));
            } else if (record.restFieldType != null && record.restFieldType != PredefinedTypes.TYPE_NEVER) {
                converted.put((BString) entry.getKey(), convert(entry.getValue(), record.restFieldType));
            } else {
                throw new ErrorValue(StringUtils.fromString("field '" + key + "' cannot be added to the closed record '"
                        + record + "'"));
            }
        }
        for (Map.Entry<String, Field> field : fields.entrySet()) {
            if ((field.getValue().getFlags() & BField.REQUIRED) != 0
                    && !converted.containsKey(StringUtils.fromString(field.getKey()))) {
                throw new ErrorValue(StringUtils.fromString("missing required field '" + field.getKey() + "' of type '"
                        + field.getValue().getFieldType() + "' in record '" + record + "'"));
            }
        }
        converted.populateInitialValues(new BMapInitialValueEntry[0]);
        return converted;
    }

    private static Object convertNumber(Object value, Type type) {
        if (type == PredefinedTypes.TYPE_INT && !(value instanceof Double d && d != Math.rint(d))) {
            return TypeChecker.anyToInt(value);
        } else if (type == PredefinedTypes.TYPE_FLOAT) {
            return TypeChecker.anyToFloat(value);
        } else if (type == PredefinedTypes.TYPE_DECIMAL) {
            return TypeChecker.anyToDecimal(value);
        }
        return null;
    }
}
