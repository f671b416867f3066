/*
 * Wraps a stream of server-sent events and yields one JSON-RPC message for each event with
 * non-blank data. init stores the source stream in native data under one key, and next, close and
 * the helpers read it back from there, so init has to run before next or close. next pulls events
 * until one has data, parses that text as JSON and converts it to the message type, then wraps the
 * result in a record whose "value" field holds it. End of stream (null) and errors from the source
 * pass through unchanged.
 */
package ballerina.mcp._1.values;

import ballerina.mcp._1.utils;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcMessage;
import ballerina.mcp._1.types.record_types.$anonType$return$next$_0;
import ballerina.mcp._1.types.union_types.StreamError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.utils.ValueUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.StreamValue;

/**
 * Turns a stream of server-sent events into a stream of JSON-RPC messages: each event's data is one
 * message. Events without data are skipped.
 */
public class $JsonRpcMessageStreamTransformer extends AbstractObjectValue implements BObject {
    /**
     * Key under which attachSseStream keeps the source stream; getNextSseEvent and
     * closeSseEventStream read the same key.
     */
    private static final String SSE_EVENT_STREAM = "sseEventStream";
    private static final BString VALUE = StringUtils.fromString("value");
    private static final BString DATA = StringUtils.fromString("data");

    public $JsonRpcMessageStreamTransformer(Type type) {
        super(type);
    }

    public Object $init$(Strand __strand, StreamValue sseEventStream) {
        return this.init(__strand, sseEventStream);
    }

    public Object init(Strand __strand, StreamValue sseEventStream) {
        return this.attachSseStream(__strand, sseEventStream);
    }

    public Object next(Strand __strand) {
        // Loops so that events with absent or blank data are skipped without ending the stream;
        // for example, events with data "" then "  " then a JSON text yield only the third.
        while (true) {
            Object event = this.getNextSseEvent(__strand);
            // Null means the source stream has ended, and an error is returned as is, so both
            // reach the caller unchanged.
            if (event == null || event instanceof BError) {
                return event;
            }
            // Each event is a record whose "value" field is a map holding "data"; the casts rely
            // on this shape.
            Object data = ((MapValue) ((MapValue) event).get(VALUE)).get(DATA);
            if (data == null || ((BString) data).getValue().isBlank()) {
                continue;
            }
            Object message = this.convertSseDataToJsonRpcMessage(__strand, data);
            if (message instanceof BError) {
                return message;
            }
            // Wraps the message in a record with a single "value" field, the shape a stream's next
            // returns.
            return utils.createRecord($anonType$return$next$_0.get(), VALUE, message);
        }
    }

    public Object close(Strand __strand) {
        return this.closeSseEventStream(__strand);
    }

    public Object attachSseStream(Strand __strand, StreamValue sseEventStream) {
        this.addNativeData(SSE_EVENT_STREAM, sseEventStream);
        return null;
    }

    public Object getNextSseEvent(Strand __strand) {
        return ((StreamValue) this.getNativeData(SSE_EVENT_STREAM)).next(__strand);
    }

    public Object closeSseEventStream(Strand __strand) {
        return ((StreamValue) this.getNativeData(SSE_EVENT_STREAM)).close(__strand);
    }

    public Object convertSseDataToJsonRpcMessage(Strand __strand, Object eventData) {
        // next never passes null here, but a caller going through call can, and gets a StreamError
        // instead of a failure.
        if (eventData == null) {
            return new ErrorValue(StreamError.get(), StringUtils.fromString("The event carries no data"), null, null);
        }
        try {
            // Errors raised as BError by parsing or by conversion to the message type are caught
            // and returned as a StreamError that keeps the cause.
            return ValueUtils.convert(JsonUtils.parse(((BString) eventData).getValue()), JsonRpcMessage.get());
        } catch (BError e) {
            return new ErrorValue(StreamError.get(), StringUtils.fromString(
                    "The event data is not a JSON-RPC message: " + e.getErrorMessage()), e, null);
        }
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        // Dispatches by method name; arguments are cast without checks, so a StreamValue must be
        // passed where one is expected.
        switch (methodName) {
            case "$init$":
                return this.$init$(strand, (StreamValue) args[0]);
            case "init":
                return this.init(strand, (StreamValue) args[0]);
            case "next":
                return this.next(strand);
            case "close":
                return this.close(strand);
            case "attachSseStream":
                return this.attachSseStream(strand, (StreamValue) args[0]);
            case "getNextSseEvent":
                return this.getNextSseEvent(strand);
            case "closeSseEventStream":
                return this.closeSseEventStream(strand);
            case "convertSseDataToJsonRpcMessage":
                return this.convertSseDataToJsonRpcMessage(strand, args[0]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        // The object exposes no fields, so reading or writing any name throws.
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }
}
