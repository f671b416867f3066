package ballerina.mcp._1;

import ballerina.mcp._1.types.record_types.JsonRpcError;
import ballerina.mcp._1.types.record_types.JsonRpcResponse;
import ballerina.mcp._1.types.union_types.ServerResponseError;
import ballerina.mcp._1.types.union_types.StreamError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.utils.ValueUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.StreamValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class utils {
    private static final BString RESULT = StringUtils.fromString("result");
    private static final BString ERROR = StringUtils.fromString("error");
    private static final BString VALUE = StringUtils.fromString("value");

    /**
     * Builds a value of the given record or map type from key/value pairs, as a mapping constructor
     * does; the record's defaults fill the fields not given. Keys are Java or Ballerina strings.
     */
    public static MapValue createRecord(Type type, Object... keysAndValues) {
        // Pairs are counted by integer division, so a trailing key with no value is dropped; 5
        // arguments give 2 entries.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[keysAndValues.length / 2];
        for (int i = 0; i < entries.length; i++) {
            Object key = keysAndValues[2 * i];
            // A key that is neither a BString nor a String fails the cast with ClassCastException.
            entries[i] = new MappingInitialValueEntry.KeyValueEntry(
                    key instanceof BString ? key : StringUtils.fromString((String) key), keysAndValues[2 * i + 1]);
        }
        return (MapValue) new TypedescValueImpl(type).instantiate(entries);
    }

    /**
     * The value converted to the type, or the error that says why it does not fit.
     */
    public static Object convert(Object value, Type type) {
        try {
            return ValueUtils.convert(value, type);
        } catch (BError e) {
            return e;
        }
    }

    /**
     * A single message (JSON reply) or a message stream (event-stream reply) from the server gives
     * its result; no message at all is an error.
     */
    public static Object processServerResponse(Strand __strand, Object serverResponse) {
        // Tested first because a stream is not a message, and extractResultFromMessage would give
        // null for it.
        if (serverResponse instanceof StreamValue messageStream) {
            return extractResultFromMessageStream(__strand, messageStream);
        }
        // A null response and a message that is neither a response nor an error both become the
        // no-response error.
        Object result = serverResponse == null ? null : extractResultFromMessage(__strand, serverResponse);
        if (result == null) {
            return new ErrorValue(ServerResponseError.get(),
                    StringUtils.fromString("The server sent no response to the request"), null, null);
        }
        return result;
    }

    /**
     * A response gives its result and an error reply gives a ServerResponseError carrying the
     * JSON-RPC error code; a request or notification gives nothing.
     */
    public static Object extractResultFromMessage(Strand __strand, Object message) {
        if (TypeChecker.checkIsType(message, JsonRpcResponse.get())) {
            return ((MapValue) message).get(RESULT);
        }
        if (TypeChecker.checkIsType(message, JsonRpcError.get())) {
            MapValue error = (MapValue) ((MapValue) message).get(ERROR);
            MapValue details = createRecord(new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                    "code", error.get(StringUtils.fromString("code")), "data", error.get(StringUtils.fromString("data")));
            return new ErrorValue(ServerResponseError.get(), (BString) error.get(StringUtils.fromString("message")),
                    null, details);
        }
        return null;
    }

    /**
     * Reads messages until one gives a result or an error, then closes the stream.
     */
    public static Object extractResultFromMessageStream(Strand __strand, StreamValue messageStream) {
        while (true) {
            Object next = messageStream.next(__strand);
            Object result;
            // A null element marks the end of the stream.
            if (next == null) {
                result = new ErrorValue(StreamError.get(),
                        StringUtils.fromString("The event stream ended without a response"), null, null);
            } else if (next instanceof BError error) {
                result = new ErrorValue(StreamError.get(),
                        StringUtils.fromString("Failed to read the event stream: " + error.getErrorMessage()), error, null);
            } else {
                // Each element holds the message in its value field; a message that is neither a
                // response nor an error gives null, so reading goes on.
                result = extractResultFromMessage(__strand, ((MapValue) next).get(VALUE));
            }
            // The loop returns only here, so the stream is closed whether it ends in a result or
            // an error.
            if (result != null) {
                messageStream.close(__strand);
                return result;
            }
        }
    }
}
