/*
 * Wraps an HTTP client that posts each JSON-RPC message to one server URL and turns the reply into
 * a result for the caller. init builds that client from the config and seeds the session id, and
 * setProtocolVersion stores the version. sendMessage turns both fields into request headers, and
 * replaces the session id whenever a reply carries one. init must succeed before sendMessage,
 * because sendMessage calls the client without checking it. call, get and set let the runtime
 * reach these methods and fields by name.
 */
package ballerina.mcp._1.values;

import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.streamable_http;
import ballerina.mcp._1.utils;
import ballerina.mcp._1.constants.tuple_types.GetValArgsTupleType;
import ballerina.mcp._1.constants.type_ref_types.JsonRpcMessage;
import ballerina.mcp._1.constants.union_types.CloseResult;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;
import ballerina.mcp._1.identifiers.constants.ACCEPT_HEADER;
import ballerina.mcp._1.identifiers.constants.CONTENT_TYPE_HEADER;
import ballerina.mcp._1.identifiers.constants.CONTENT_TYPE_JSON;
import ballerina.mcp._1.identifiers.constants.CONTENT_TYPE_SSE;
import ballerina.mcp._1.identifiers.constants.PROTOCOL_VERSION_HEADER;
import ballerina.mcp._1.identifiers.constants.SESSION_ID_HEADER;
import ballerina.mcp._1.types.record_types.HttpClientConfigRecord;
import ballerina.mcp._1.types.union_types.StreamableHttpTransportError;
import ballerina.mcp.constants.strings.KeyKey;
import ballerina.mcp.constants.strings.SessionIdKey;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.utils.ValueUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BStreamType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.StreamValue;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Posts JSON-RPC messages to the server. It keeps the session id the server hands out and the
 * negotiated protocol version, and sends both with every later message.
 */
public class $StreamableHttpClientTransport extends AbstractObjectValue implements BObject {
    /**
     * Null until init succeeds; it is assigned only after the client's own $init$ returns no
     * error.
     */
    BObject httpClient;
    /**
     * Nil, or the value sent in the session header; init seeds it from config, and any string the
     * server returns in that header overwrites it.
     */
    Object sessionId;
    /**
     * Stays null until setProtocolVersion is called, and while it is null the version header is
     * left out of requests.
     */
    Object protocolVersion;
    public ReentrantLock $lock;

    public $StreamableHttpClientTransport(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    /**
     * Construction entry point for the runtime; it only forwards to init, so both paths behave the
     * same.
     */
    public Object $init$(Strand __strand, BString serverUrl, MapValue config) {
        return this.init(__strand, serverUrl, config);
    }

    /**
     * {sessionId, ...httpConfig} = config: the session id to start with, and the HTTP client
     * configuration.
     */
    public Object init(Strand __strand, BString serverUrl, MapValue config) {
        // Read before the HTTP client is built, so it stays set even when the client's init then
        // fails.
        this.sessionId = config.get(SessionIdKey.value);
        MapValue httpConfig = utils.createRecord(HttpClientConfigRecord.get());
        // Each entry is packed into a key-value tuple for the two streamable_http helpers. Entries
        // that $anonRestParamFilterFunc$_2 rejects are dropped, and each kept entry is stored
        // under its key with the value that $anonGetValFunc$_3 returns.
        for (Object field : config.entrySet()) {
            Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) field;
            ArrayValue entry = new ArrayValue(GetValArgsTupleType.get());
            entry.append(mapEntry.getKey());
            entry.append(mapEntry.getValue());
            if (streamable_http.$anonRestParamFilterFunc$_2(__strand, entry)) {
                httpConfig.put(mapEntry.getKey(), streamable_http.$anonGetValFunc$_3(__strand, entry));
            }
        }
        BObject client = new ballerina.http._2.values.Client();
        Object initResult = client.call(__strand, "$init$", serverUrl, httpConfig);
        // An error from the client's init is returned as is and leaves httpClient unset.
        if (initResult instanceof BError) {
            return initResult;
        }
        this.httpClient = client;
        return null;
    }

    /**
     * A JSON reply gives one message, an event-stream reply a stream of messages, and 202 Accepted
     * gives nothing. Failures to reach the server or an HTTP error status are transport errors.
     */
    public Object sendMessage(Strand __strand, Object message, MapValue additionalHeaders) {
        // The defaults accept both JSON and event-stream replies and mark the request body as
        // JSON.
        MapValue headers = utils.createRecord(new BMapType(HeadersUnionType.get(), false),
                ACCEPT_HEADER.value, StringUtils.fromString(CONTENT_TYPE_JSON.value + ", " + CONTENT_TYPE_SSE.value),
                CONTENT_TYPE_HEADER.value, CONTENT_TYPE_JSON.value);
        if (this.sessionId != null) {
            headers.put(SESSION_ID_HEADER.value, this.sessionId);
        }
        if (this.protocolVersion != null) {
            headers.put(PROTOCOL_VERSION_HEADER.value, this.protocolVersion);
        }
        // Extra headers go in last so they win. For each one, every header already present that
        // streamable_http.$lambda$_0 matches against the extra header's name is removed first,
        // then the extra header is put; the closure carries that name under the key field.
        for (Object field : additionalHeaders.entrySet()) {
            Map.Entry<?, ?> header = (Map.Entry<?, ?>) field;
            MapValue closure = utils.createRecord(new BMapType(PredefinedTypes.TYPE_ANY, false), KeyKey.value,
                    header.getKey());
            // Iterates over a copy of the key set because entries are removed inside the loop.
            for (Object name : new ArrayList<>(headers.keySet())) {
                if (streamable_http.$lambda$_0(__strand, closure, (BString) name)) {
                    headers.remove(name);
                }
            }
            headers.put(header.getKey(), header.getValue());
        }
        // An empty path posts to the server URL the client was built with in init.
        Object response = this.httpClient.call(__strand, "post", StringUtils.fromString(""), message, headers);
        // An error here means no response arrived; it becomes a transport error with the client
        // error kept as its cause.
        if (response instanceof BError error) {
            return transportError("Failed to send the message: " + error.getErrorMessage(), error);
        }
        BObject httpResponse = (BObject) response;
        // Read before the status is checked, so a session id in a 202 or error reply is still
        // kept; a reply without the header leaves the old id in place.
        Object newSessionId = httpResponse.call(__strand, "getHeader", SESSION_ID_HEADER.value);
        if (newSessionId instanceof BString) {
            this.sessionId = newSessionId;
        }
        long statusCode = (Long) httpResponse.get(StringUtils.fromString("statusCode"));
        // Checked before the error branch, and before any body is read.
        if (statusCode == 202) {
            return null;
        }
        // Any status of 300 or more is an error, with the body text appended when it can be read.
        // For example, a 404 with body "not found" gives "The server replied with HTTP status 404:
        // not found". Other 2xx statuses, such as 200, go on to the body.
        if (statusCode >= 300) {
            Object body = httpResponse.call(__strand, "getTextPayload");
            return transportError("The server replied with HTTP status " + statusCode
                    + (body instanceof BString text ? ": " + text : ""), null);
        }
        Object contentType = httpResponse.call(__strand, "getHeader", CONTENT_TYPE_HEADER.value);
        // This is a prefix match, so an event-stream type followed by parameters such as a charset
        // still takes the stream branch. The SSE events are handed to a
        // JsonRpcMessageStreamTransformer, which backs the returned stream.
        if (contentType instanceof BString type && type.getValue().startsWith(CONTENT_TYPE_SSE.value.getValue())) {
            Object sseEventStream = httpResponse.call(__strand, "getSseEventStream");
            BObject transformer = objects.createObjectValue("JsonRpcMessageStreamTransformer", __strand,
                    new Object[]{sseEventStream});
            return new StreamValue(new BStreamType(JsonRpcMessage.get(), CloseResult.get()), transformer);
        }
        // Every other content type, including a missing one, is read as JSON.
        Object payload = httpResponse.call(__strand, "getJsonPayload");
        if (payload instanceof BError error) {
            return transportError("The server replied with a body that is not JSON: " + error.getErrorMessage(), error);
        }
        // convert throws rather than returns when the shape does not fit, so the error is caught
        // here and wrapped.
        try {
            return ValueUtils.convert(payload, JsonRpcMessage.get());
        } catch (BError e) {
            return transportError("The server replied with a body that is not a JSON-RPC message", e);
        }
    }

    public Object setProtocolVersion(Strand __strand, BString protocolVersion) {
        this.protocolVersion = protocolVersion;
        return null;
    }

    /**
     * Builds a StreamableHttpTransportError with the given message; cause may be null, as it is
     * for HTTP status errors.
     */
    private static ErrorValue transportError(String message, BError cause) {
        return new ErrorValue(StreamableHttpTransportError.get(), StringUtils.fromString(message), cause, null);
    }

    /**
     * Dispatches by method name for the runtime; an unknown name throws an error instead of
     * returning one.
     */
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return this.$init$(strand, (BString) args[0], (MapValueImpl) args[1]);
            case "init":
                return this.init(strand, (BString) args[0], (MapValueImpl) args[1]);
            case "sendMessage":
                // When only the message is passed, a streamable_http helper supplies the default
                // for additionalHeaders, and that helper is given the message.
                return this.sendMessage(strand, args[0], args.length > 1 ? (MapValue) args[1] : streamable_http
                        .$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders(
                                strand, args[0]));
            case "setProtocolVersion":
                return this.setProtocolVersion(strand, (BString) args[0]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    /**
     * Unknown field names throw rather than return nil.
     */
    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "httpClient":
                return this.httpClient;
            case "sessionId":
                return this.sessionId;
            case "protocolVersion":
                return this.protocolVersion;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    /**
     * Uses the same field names as get, and calls checkFieldUpdate before any field is written.
     */
    @Override
    public void set(BString fieldName, Object value) {
        this.checkFieldUpdate(fieldName.getValue(), value);
        switch (fieldName.getValue()) {
            case "httpClient":
                this.httpClient = (BObject) value;
                return;
            case "sessionId":
                this.sessionId = value;
                return;
            case "protocolVersion":
                this.protocolVersion = value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }
}
