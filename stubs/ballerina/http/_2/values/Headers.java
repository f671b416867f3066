// Stand-in for the HTTP module: the request headers object handed to a resource method.
package ballerina.http._2.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Headers extends FieldlessObject {
    private final Map<String, List<String>> headers;

    public Headers(Map<String, List<String>> headers) {
        super(ballerina.http._2.types.object_types.Headers.get());
        this.headers = headers;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "getHeader":
                List<String> values = find(((BString) args[0]).getValue());
                return values.isEmpty() ? notFound(args[0]) : StringUtils.fromString(values.get(0));
            case "getHeaders":
                List<String> all = find(((BString) args[0]).getValue());
                return all.isEmpty() ? notFound(args[0]) : toArray(all);
            case "getHeaderNames":
                return toArray(headers.keySet().stream().map(name -> name.toLowerCase(Locale.ROOT)).toList());
            // Other methods of the real Headers, such as hasHeader, throw here.
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }

    private List<String> find(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return List.of();
    }

    private static ErrorValue notFound(Object name) {
        return new ErrorValue(StringUtils.fromString("Http header does not exist: " + name));
    }

    static ArrayValue toArray(List<String> values) {
        ArrayValue array = new ArrayValue(new BArrayType(PredefinedTypes.TYPE_STRING, false));
        values.forEach(value -> array.append(StringUtils.fromString(value)));
        return array;
    }
}
