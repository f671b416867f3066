// Stand-in for the language runtime: tests a value's shape against a type, casts (a failed cast
// raises an error value), compares values and converts numbers.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BTypedescType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public class TypeChecker {
    private TypeChecker() {
    }

    /**
     * Unlike the runtime's getReferredType, which follows only type references, this also replaces
     * an intersection with its effective type.
     */
    public static Type getReferredType(Type type) {
        while (true) {
            if (type instanceof BTypeReferenceType reference) {
                type = reference.getReferredType();
            } else if (type instanceof BIntersectionType intersection) {
                type = intersection.getEffectiveType();
            } else {
                return type;
            }
        }
    }

    public static Object checkCast(Object value, Type targetType) {
        if (checkIsType(value, targetType)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types: '" + getTypeName(value)
                + "' cannot be cast to '" + targetType + "'"));
    }

    public static boolean checkIsType(Object value, Type targetType) {
        Type type = getReferredType(targetType);
        if (type instanceof BUnionType union) {
            for (Type member : union.getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BFiniteType finite) {
            for (Object member : finite.getValueSpace()) {
                if (isEqual(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BRecordType record) {
            return value instanceof MapValue<?, ?> map && isRecordShape(map, record);
        }
        if (type instanceof BMapType mapType) {
            return value instanceof MapValue<?, ?> map && allOfType(map.values(), mapType.getConstrainedType());
        }
        if (type instanceof BArrayType arrayType) {
            return value instanceof ArrayValue list && allOfType(list.getValues(), arrayType.getElementType());
        }
        if (type instanceof BTupleType tupleType) {
            return value instanceof ArrayValue list && isTupleShape(list.getValues(), tupleType.getTupleTypes());
        }
        if (type instanceof BObjectType objectType) {
            return value instanceof BObject object && isObjectShape(object.getType(), objectType);
        }
        if (type instanceof BErrorType errorType) {
            return value instanceof BError error && hasTypeIds(
                    error.getType() instanceof BErrorType valueType ? valueType.getTypeIdSet() : null,
                    errorType.getTypeIdSet());
        }
        // Streams, typedescs and function values pass on their Java class alone, whatever their
        // constraint, described or parameter types are, while the runtime also compares those
        // types.
        if (type instanceof BStreamType) {
            return value instanceof StreamValue;
        }
        if (type instanceof BTypedescType) {
            return value instanceof TypedescValue;
        }
        if (type instanceof BFunctionType) {
            return value instanceof FPValue;
        }
        return isBasicType(value, type);
    }

    private static boolean isBasicType(Object value, Type type) {
        if (type == PredefinedTypes.TYPE_INT) {
            return value instanceof Long || value instanceof Integer;
        } else if (type == PredefinedTypes.TYPE_FLOAT) {
            return value instanceof Double;
        } else if (type == PredefinedTypes.TYPE_DECIMAL) {
            return value instanceof DecimalValue;
        } else if (type == PredefinedTypes.TYPE_STRING) {
            return value instanceof BString;
        } else if (type == PredefinedTypes.TYPE_BOOLEAN) {
            return value instanceof Boolean;
        } else if (type == PredefinedTypes.TYPE_NULL) {
            return value == null;
        } else if (type == PredefinedTypes.TYPE_ERROR) {
            return value instanceof BError;
        } else if (type == PredefinedTypes.TYPE_HANDLE) {
            return value instanceof HandleValue;
        } else if (type == PredefinedTypes.TYPE_ANY || type == PredefinedTypes.TYPE_READONLY_ANY) {
            return !(value instanceof BError);
        } else if (type == PredefinedTypes.TYPE_ANYDATA || type == PredefinedTypes.TYPE_READONLY_ANYDATA
                || type == PredefinedTypes.TYPE_JSON) {
            return isPureData(value);
        } else {
            // readonly: values are not frozen in this stand-in, so every value passes
            return type == PredefinedTypes.TYPE_READONLY;
        }
    }

    private static boolean isPureData(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Long || value instanceof Integer
                || value instanceof Double || value instanceof DecimalValue || value instanceof BString) {
            return true;
        }
        if (value instanceof MapValue<?, ?> map) {
            return map.values().stream().allMatch(TypeChecker::isPureData);
        }
        if (value instanceof ArrayValue list) {
            return list.getValues().stream().allMatch(TypeChecker::isPureData);
        }
        return false;
    }

    private static boolean allOfType(java.util.Collection<?> values, Type type) {
        for (Object member : values) {
            if (!checkIsType(member, type)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isTupleShape(List<Object> values, Type[] memberTypes) {
        if (values.size() != memberTypes.length) {
            return false;
        }
        for (int i = 0; i < memberTypes.length; i++) {
            if (!checkIsType(values.get(i), memberTypes[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean isRecordShape(MapValue<?, ?> map, BRecordType record) {
        if (map.getType() == record) {
            return true;
        }
        Map<String, Field> fields = record.getFields();
        for (Map.Entry<String, Field> field : fields.entrySet()) {
            BString key = StringUtils.fromString(field.getKey());
            if (map.containsKey(key)) {
                if (!checkIsType(map.get(key), field.getValue().getFieldType())) {
                    return false;
                }
            } else if ((field.getValue().getFlags() & BField.REQUIRED) != 0) {
                return false;
            }
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (fields.containsKey(((BString) entry.getKey()).getValue())) {
                continue;
            }
            if (record.restFieldType == null || !checkIsType(entry.getValue(), record.restFieldType)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isObjectShape(BObjectType valueType, BObjectType type) {
        if (valueType == type) {
            return true;
        }
        if (type instanceof BServiceType && !(valueType instanceof BServiceType)) {
            return false;
        }
        if (!hasTypeIds(valueType.getTypeIdSet(), type.getTypeIdSet())) {
            return false;
        }
        // Methods are matched by name and remote-ness alone, and below fields by name alone, while
        // the runtime's structural check also compares their types.
        for (BMethodType method : type.getMethods()) {
            BMethodType found = findMethod(valueType, method.getName());
            if (found == null || (found instanceof BRemoteMethodType) != (method instanceof BRemoteMethodType)) {
                return false;
            }
        }
        return valueType.getFields().keySet().containsAll(type.getFields().keySet());
    }

    private static boolean hasTypeIds(BTypeIdSet ids, BTypeIdSet required) {
        return required == null || ids != null && ids.containsAll(required);
    }

    public static BMethodType findMethod(BObjectType type, String name) {
        for (BMethodType method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public static String getTypeName(Object value) {
        if (value == null) {
            return "()";
        } else if (value instanceof MapValue<?, ?> map) {
            return String.valueOf(map.getType());
        } else if (value instanceof ArrayValue list) {
            return String.valueOf(list.getType());
        } else if (value instanceof BObject object) {
            return String.valueOf(object.getType());
        } else if (value instanceof BError error) {
            return String.valueOf(error.getType());
        } else if (value instanceof BString) {
            return "string";
        } else if (value instanceof Long || value instanceof Integer) {
            return "int";
        } else if (value instanceof Double) {
            return "float";
        } else if (value instanceof DecimalValue) {
            return "decimal";
        } else if (value instanceof Boolean) {
            return "boolean";
        }
        return value.getClass().getSimpleName();
    }

    public static boolean isEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof MapValue<?, ?> left && b instanceof MapValue<?, ?> right) {
            if (left.entrySet().size() != right.entrySet().size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : left.entrySet()) {
                if (!right.containsKey(entry.getKey()) || !isEqual(entry.getValue(), right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof ArrayValue left && b instanceof ArrayValue right) {
            if (left.size() != right.size()) {
                return false;
            }
            for (int i = 0; i < left.size(); i++) {
                if (!isEqual(left.getRefValue(i), right.getRefValue(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Integer || b instanceof Integer) {
            return (a instanceof Number x && b instanceof Number y) && (a instanceof Integer || a instanceof Long)
                    && (b instanceof Integer || b instanceof Long) && x.longValue() == y.longValue();
        }
        // Floats are compared with Double.equals here, so 0.0 and -0.0 are unequal, while the
        // language's == treats them as equal.
        return a.equals(b);
    }

    public static long anyToInt(Object value) {
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        } else if (value instanceof Double d) {
            // Math.round rounds ties upward (2.5 gives 3, -2.5 gives -2) and turns NaN into 0,
            // while the language converts float to int rounding ties to even and panics on NaN,
            // infinities or values out of int range.
            return Math.round(d);
        } else if (value instanceof DecimalValue d) {
            return d.value().setScale(0, RoundingMode.HALF_EVEN).longValueExact();
        } else if (value instanceof Boolean b) {
            return b ? 1 : 0;
        }
        throw new ErrorValue(StringUtils.fromString("'" + getTypeName(value) + "' cannot be converted to 'int'"));
    }

    public static double anyToFloat(Object value) {
        if (value instanceof Number n) {
            return n.doubleValue();
        } else if (value instanceof DecimalValue d) {
            return d.value().doubleValue();
        }
        throw new ErrorValue(StringUtils.fromString("'" + getTypeName(value) + "' cannot be converted to 'float'"));
    }

    public static DecimalValue anyToDecimal(Object value) {
        if (value instanceof DecimalValue d) {
            return d;
        } else if (value instanceof Long || value instanceof Integer) {
            return new DecimalValue(BigDecimal.valueOf(((Number) value).longValue()));
        } else if (value instanceof Double d) {
            // BigDecimal.valueOf throws a Java NumberFormatException for NaN or infinite doubles
            // here, not an error value as the runtime raises.
            return new DecimalValue(BigDecimal.valueOf(d));
        }
        throw new ErrorValue(StringUtils.fromString("'" + getTypeName(value) + "' cannot be converted to 'decimal'"));
    }
}
