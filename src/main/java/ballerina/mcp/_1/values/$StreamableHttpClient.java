/*
 * Talks to a tool server as a JSON-RPC client over a transport object that init creates and every
 * later call relies on. initialize performs the handshake: it proposes the latest protocol
 * version, checks the server's reply against the supported versions, stores the agreed version on
 * the transport, and then sends an initialized notification. listTools and callTool each build a
 * request record, pass it through sendRequestMessage, and convert the reply to their result record
 * type. sendRequestMessage stamps each message with a fresh id from the shared requestId counter
 * and hands the reply to a shared response processor. call maps runtime invocations onto these
 * methods and fills in any parameters left out.
 */
package ballerina.mcp._1.values;

import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.streamable_http_client;
import ballerina.mcp._1.utils;
import ballerina.mcp._1.identifiers.constants.JSONRPC_VERSION;
import ballerina.mcp._1.identifiers.constants.LATEST_PROTOCOL_VERSION;
import ballerina.mcp._1.identifiers.constants.SUPPORTED_PROTOCOL_VERSIONS;
import ballerina.mcp._1.types.record_types.$anonType$params$InitializeRequest$_0;
import ballerina.mcp._1.types.record_types.CallToolRequest;
import ballerina.mcp._1.types.record_types.CallToolResult;
import ballerina.mcp._1.types.record_types.InitializeRequest;
import ballerina.mcp._1.types.record_types.InitializeResult;
import ballerina.mcp._1.types.record_types.InitializedNotification;
import ballerina.mcp._1.types.record_types.JsonRpcNotification;
import ballerina.mcp._1.types.record_types.JsonRpcRequest;
import ballerina.mcp._1.types.record_types.ListToolsRequest;
import ballerina.mcp._1.types.record_types.ListToolsResult;
import ballerina.mcp.constants.strings.LookupKey;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A client of a tool server: initializes a session, then lists and calls the server's tools.
 */
public class $StreamableHttpClient extends AbstractObjectValue implements BObject {
    /**
     * Shared keys for reading a request's method name and params.
     */
    private static final BString METHOD = StringUtils.fromString("method");
    private static final BString PARAMS = StringUtils.fromString("params");

    /**
     * Null until init succeeds; each request and notification goes out through its sendMessage.
     */
    BObject transport;
    /**
     * Starts at 0 and is raised before each request, so the first request gets id 1.
     */
    long requestId;
    /**
     * Guards only the increment of requestId and the building of the message.
     */
    public ReentrantLock $lock;

    public $StreamableHttpClient(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    public Object $init$(Strand __strand, BString serverUrl, MapValue config) {
        return this.init(__strand, serverUrl, config);
    }

    public Object init(Strand __strand, BString serverUrl, MapValue config) {
        try {
            // A BError thrown while building the transport is returned as the result, and
            // transport keeps its earlier value.
            this.transport = objects.createObjectValue("StreamableHttpClientTransport", __strand,
                    new Object[]{serverUrl, config});
        } catch (BError e) {
            return e;
        }
        return null;
    }

    /**
     * Sends initialize, checks that the server's protocol version is one this client supports,
     * then sends notifications/initialized. Returns the server's initialize result.
     */
    public Object initialize(Strand __strand, MapValue clientInfo, MapValue capabilities, MapValue headers) {
        // The client proposes LATEST_PROTOCOL_VERSION; the server's answer is checked further
        // down.
        MapValue params = utils.createRecord($anonType$params$InitializeRequest$_0.get(),
                "protocolVersion", LATEST_PROTOCOL_VERSION.value, "capabilities", capabilities, "clientInfo", clientInfo);
        // sendRequestMessage takes the method name from this record's method field.
        Object result = this.sendRequestMessage(__strand, utils.createRecord(InitializeRequest.get(), PARAMS, params),
                headers);
        if (result instanceof BError) {
            return result;
        }
        // A reply that does not fit InitializeResult is returned as the error.
        Object initializeResult = utils.convert(result, InitializeResult.get());
        if (initializeResult instanceof BError) {
            return initializeResult;
        }
        Object protocolVersion = ((MapValue) initializeResult).get(StringUtils.fromString("protocolVersion"));
        // Puts the server's version under LookupKey so the lambda can compare it with each
        // supported version.
        MapValue lookup = utils.createRecord(new BMapType(PredefinedTypes.TYPE_ANY, false), LookupKey.value,
                protocolVersion);
        boolean supported = false;
        for (Object version : SUPPORTED_PROTOCOL_VERSIONS.value.getValues()) {
            // Once supported is true, || skips the lambda for the versions left; with three
            // versions and a match on the second, the third is never checked.
            supported = supported || streamable_http_client.$lambda$_1(__strand, lookup, version);
        }
        if (!supported) {
            return new ErrorValue(StringUtils.fromString("Unsupported protocol version from the server: "
                    + protocolVersion));
        }
        // The version is stored on the transport only after it has passed the check.
        this.transport.call(__strand, "setProtocolVersion", protocolVersion);
        MapValue initialized = utils.createRecord(InitializedNotification.get());
        // Built as a notification with no id, carrying only jsonrpc and the method taken from
        // InitializedNotification.
        MapValue notification = utils.createRecord(JsonRpcNotification.get(), "jsonrpc", JSONRPC_VERSION.value,
                METHOD, initialized.get(METHOD));
        Object sent = this.transport.call(__strand, "sendMessage", notification, headers);
        // Whatever the transport returns for the notification is dropped unless it is an error.
        return sent instanceof BError ? sent : initializeResult;
    }

    public Object listTools(Strand __strand, MapValue headers) {
        // The request has no params, so the message that goes out has none either.
        Object result = this.sendRequestMessage(__strand, utils.createRecord(ListToolsRequest.get()), headers);
        return result instanceof BError ? result : utils.convert(result, ListToolsResult.get());
    }

    public Object callTool(Strand __strand, MapValue params, MapValue headers) {
        Object result = this.sendRequestMessage(__strand, utils.createRecord(CallToolRequest.get(), PARAMS, params),
                headers);
        return result instanceof BError ? result : utils.convert(result, CallToolResult.get());
    }

    /**
     * Sends the request with the next request id and returns the result of the server's reply.
     */
    public Object sendRequestMessage(Strand __strand, MapValue request, MapValue headers) {
        MapValue message;
        // The increment and the message build happen under the lock, so two concurrent calls get
        // different ids, such as 1 and 2. The send happens after the lock is released, so slow
        // replies do not hold up other callers.
        this.$lock.lock();
        try {
            this.requestId++;
            message = utils.createRecord(JsonRpcRequest.get(), "jsonrpc", JSONRPC_VERSION.value, "id", this.requestId,
                    METHOD, request.get(METHOD));
        } finally {
            this.$lock.unlock();
        }
        // params is copied only when present, so requests without params send no params key.
        if (request.get(PARAMS) != null) {
            message.put(PARAMS, request.get(PARAMS));
        }
        Object response = this.transport.call(__strand, "sendMessage", message, headers);
        if (response instanceof BError) {
            return response;
        }
        // A transport error is returned before this point; any other reply goes to
        // processServerResponse, and its result is returned as is.
        return utils.processServerResponse(__strand, response);
    }

    /**
     * Parameters left out take their defaults.
     */
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return this.$init$(strand, (BString) args[0], (MapValueImpl) args[1]);
            case "init":
                return this.init(strand, (BString) args[0], (MapValueImpl) args[1]);
            case "initialize":
                // Defaults are positional and chained: each default is computed from the arguments
                // before it, so capabilities' default receives clientInfo and the headers default
                // receives both.
                MapValue clientInfo = args.length > 0 ? (MapValue) args[0]
                        : streamable_http_client.$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo(strand);
                MapValue capabilities = args.length > 1 ? (MapValue) args[1]
                        : streamable_http_client.$StreamableHttpClient_StreamableHttpClient_initialize_capabilities(
                                strand, clientInfo);
                MapValue initializeHeaders = args.length > 2 ? (MapValue) args[2]
                        : streamable_http_client.$StreamableHttpClient_StreamableHttpClient_initialize_headers(
                                strand, clientInfo, capabilities);
                return this.initialize(strand, clientInfo, capabilities, initializeHeaders);
            case "listTools":
                return this.listTools(strand, args.length > 0 ? (MapValue) args[0]
                        : streamable_http_client.$StreamableHttpClient_StreamableHttpClient_listTools_headers(strand));
            case "callTool":
                // params is required; only headers may be left out.
                MapValue params = (MapValue) args[0];
                return this.callTool(strand, params, args.length > 1 ? (MapValue) args[1]
                        : streamable_http_client.$StreamableHttpClient_StreamableHttpClient_callTool_headers(strand, params));
            case "sendRequestMessage":
                MapValue request = (MapValue) args[0];
                return this.sendRequestMessage(strand, request, args.length > 1 ? (MapValue) args[1]
                        : streamable_http_client.$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers(
                                strand, request));
            default:
                // Unknown method names are thrown rather than returned as an error value.
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "transport":
                return this.transport;
            case "requestId":
                // Returned as a long, the Java form of a Ballerina int.
                return this.requestId;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        // The base-class check runs before the field name is matched or assigned.
        this.checkFieldUpdate(fieldName.getValue(), value);
        switch (fieldName.getValue()) {
            case "transport":
                this.transport = (BObject) value;
                return;
            case "requestId":
                // The cast expects a boxed Long, the form a Ballerina int takes.
                this.requestId = (Long) value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }
}
