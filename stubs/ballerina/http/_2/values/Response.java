// Stand-in for the HTTP module: a client response. The body is read on demand: as a whole for
// getJsonPayload and getTextPayload, or event by event for getSseEventStream (text/event-stream).
package ballerina.http._2.values;

import ballerina.http._2.constants.modules.HttpModule;
import ballerina.http._2.constants.type_ref_types.SseEvent;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class Response extends FieldlessObject {
    public static final BObjectType TYPE = new BObjectType("Response", HttpModule.MODULE, 0L);
    private static final BObjectType ITERATOR_TYPE = new BObjectType("SseEventIterator", HttpModule.MODULE, 0L);
    private static final BRecordType NEXT_TYPE = HttpModule.record("SseEventNext", "value", SseEvent.get());

    private final long statusCode;
    private final Headers headers;
    private final InputStream body;

    public Response(int statusCode, Map<String, List<String>> headers, InputStream body) {
        super(TYPE);
        this.statusCode = statusCode;
        this.headers = new Headers(headers);
        this.body = body;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Only these four methods are served, while the HTTP module's Response also has
        // getHeaders, getContentType and many more.
        switch (funcName) {
            case "getHeader":
                return headers.call(strand, funcName, args);
            case "getTextPayload":
                try {
                    return StringUtils.fromString(readBody());
                } catch (UncheckedIOException e) {
                    return new ErrorValue(StringUtils.fromString(e.getMessage()));
                }
            case "getJsonPayload":
                try {
                    return JsonUtils.parse(readBody());
                } catch (BError e) {
                    return e;
                } catch (UncheckedIOException e) {
                    return new ErrorValue(StringUtils.fromString(e.getMessage()));
                }
            case "getSseEventStream":
                return new StreamValue(new BStreamType(SseEvent.get(), PredefinedTypes.TYPE_NULL),
                        new SseEventIterator(new BufferedReader(new InputStreamReader(body, StandardCharsets.UTF_8))));
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }

    private String readBody() {
        try (body) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object get(BString fieldName) {
        // Only statusCode is readable, whereas the HTTP module's Response also exposes fields such
        // as reasonPhrase.
        if (fieldName.getValue().equals("statusCode")) {
            return statusCode;
        }
        return super.get(fieldName);
    }

    /**
     * Reads one server-sent event per next call: data lines are joined with newlines, and a blank
     * line ends the event. Returns {value: event}, nil at the end of the stream, or an error.
     */
    private static final class SseEventIterator extends FieldlessObject {
        private final BufferedReader reader;

        SseEventIterator(BufferedReader reader) {
            super(ITERATOR_TYPE);
            this.reader = reader;
        }

        @Override
        public Object call(Strand strand, String funcName, Object... args) {
            try {
                if (funcName.equals("close")) {
                    reader.close();
                    return null;
                }
                return next();
            } catch (IOException e) {
                return new ErrorValue(StringUtils.fromString(e.getMessage()));
            }
        }

        private Object next() throws IOException {
            MapValueImpl<BString, Object> event = new MapValueImpl<>(SseEvent.get());
            StringBuilder data = null;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    if (data != null || !event.isEmpty()) {
                        break;
                    }
                    continue;
                }
                int colon = line.indexOf(':');
                String field = colon < 0 ? line : line.substring(0, colon);
                String value = colon < 0 ? "" : line.substring(colon + 1).replaceFirst("^ ", "");
                switch (field) {
                    case "data" -> data = data == null ? new StringBuilder(value) : data.append('\n').append(value);
                    case "event", "id" -> event.put(StringUtils.fromString(field), StringUtils.fromString(value));
                    case "retry" -> event.put(StringUtils.fromString("retry"), Long.parseLong(value.trim()));
                    case "" -> event.put(StringUtils.fromString("comment"), StringUtils.fromString(value));
                    default -> { }
                }
            }
            if (data == null && event.isEmpty()) {
                return null;
            }
            if (data != null) {
                event.put(StringUtils.fromString("data"), StringUtils.fromString(data.toString()));
            }
            MapValueImpl<BString, Object> next = new MapValueImpl<>(NEXT_TYPE);
            next.put(StringUtils.fromString("value"), event);
            return next;
        }
    }
}
