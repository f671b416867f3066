// Stand-in for the language runtime: reads JSON text into map, list, string, int, float, boolean and
// nil values, and writes such values as JSON text.
package io.ballerina.runtime.api.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

public class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtils() {
    }

    /**
     * Jackson's readTree stops after the first complete value by default, so text such as "1 2"
     * parses here as 1, where the runtime's parser reports an error for the trailing content.
     */
    public static Object parse(String text) {
        try {
            JsonNode node = MAPPER.readTree(text);
            if (node == null || node.isMissingNode()) {
                throw new ErrorValue(StringUtils.fromString("empty JSON document"));
            }
            return fromNode(node);
        } catch (JsonProcessingException e) {
            throw new ErrorValue(StringUtils.fromString("invalid JSON: " + e.getOriginalMessage()));
        }
    }

    private static Object fromNode(JsonNode node) {
        if (node.isObject()) {
            MapValueImpl<BString, Object> map = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_JSON, false));
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                map.put(StringUtils.fromString(field.getKey()), fromNode(field.getValue()));
            }
            return map;
        } else if (node.isArray()) {
            ArrayValue list = new ArrayValue(new BArrayType(PredefinedTypes.TYPE_JSON, false));
            node.forEach(element -> list.append(fromNode(element)));
            return list;
        } else if (node.isTextual()) {
            return StringUtils.fromString(node.textValue());
        } else if (node.isIntegralNumber() && node.canConvertToLong()) {
            return node.longValue();
        } else if (node.isNumber()) {
            return node.doubleValue();
        } else if (node.isBoolean()) {
            return node.booleanValue();
        }
        return null;
    }

    public static String toJsonString(Object value) {
        StringWriter writer = new StringWriter();
        try (JsonGenerator generator = MAPPER.createGenerator(writer)) {
            write(generator, value);
        } catch (IOException e) {
            throw new ErrorValue(StringUtils.fromString(e.getMessage()));
        }
        return writer.toString();
    }

    private static void write(JsonGenerator generator, Object value) throws IOException {
        if (value == null) {
            generator.writeNull();
        } else if (value instanceof MapValue<?, ?> map) {
            generator.writeStartObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                generator.writeFieldName(entry.getKey().toString());
                write(generator, entry.getValue());
            }
            generator.writeEndObject();
        } else if (value instanceof ArrayValue list) {
            generator.writeStartArray();
            for (Object element : list.getValues()) {
                write(generator, element);
            }
            generator.writeEndArray();
        } else if (value instanceof BString string) {
            generator.writeString(string.getValue());
        } else if (value instanceof Long || value instanceof Integer) {
            generator.writeNumber(((Number) value).longValue());
        } else if (value instanceof Double number) {
            generator.writeNumber(number);
        } else if (value instanceof DecimalValue decimal) {
            generator.writeNumber(decimal.value());
        } else if (value instanceof Boolean bool) {
            generator.writeBoolean(bool);
        } else if (value instanceof BError error) {
            // An error value, which is not a member of the json type, is written here as its
            // message string instead of being rejected.
            generator.writeString(error.getErrorMessage().getValue());
        } else {
            throw new ErrorValue(StringUtils.fromString("'" + TypeChecker.getTypeName(value)
                    + "' value cannot be converted to JSON"));
        }
    }
}
