/*
 * Turns the dispatcher's request checks and failures into JSON-RPC replies and works out
 * per-request settings. Error replies are built in two layers: createJsonRpcError makes the
 * JSON-RPC error message, and the response helpers wrap it as the body of an HTTP Ok or NotFound
 * record. Header helpers read through the http headers object and treat an error from getHeader as
 * a missing header, and the validators return nil to let a request through or a ready response to
 * stop it.
 */
package ballerina.mcp._1;

import ballerina.http._2.constants.type_ref_types.NotFound;
import ballerina.http._2.constants.type_ref_types.Ok;
import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.identifiers.constants.ACCEPT_HEADER;
import ballerina.mcp._1.identifiers.constants.AUTO;
import ballerina.mcp._1.identifiers.constants.CONTENT_TYPE_HEADER;
import ballerina.mcp._1.identifiers.constants.CONTENT_TYPE_JSON;
import ballerina.mcp._1.identifiers.constants.CONTENT_TYPE_SSE;
import ballerina.mcp._1.identifiers.constants.JSONRPC_VERSION;
import ballerina.mcp._1.identifiers.constants.LATEST_PROTOCOL_VERSION;
import ballerina.mcp._1.identifiers.constants.PROTOCOL_VERSION_HEADER;
import ballerina.mcp._1.identifiers.constants.REQUEST_INITIALIZE;
import ballerina.mcp._1.identifiers.constants.SESSION_ID_HEADER;
import ballerina.mcp._1.identifiers.constants.STATELESS;
import ballerina.mcp._1.identifiers.constants.SUPPORTED_PROTOCOL_VERSIONS;
import ballerina.mcp._1.types.record_types.Implementation;
import ballerina.mcp._1.types.record_types.JsonRpcError;
import ballerina.mcp._1.types.record_types.JsonRpcErrorRecord;
import ballerina.mcp._1.types.record_types.JsonRpcNotification;
import ballerina.mcp._1.types.record_types.JsonRpcRequest;
import ballerina.mcp._1.types.record_types.ServiceConfiguration;
import ballerina.mcp._1.types.record_types.StreamableHttpServiceConfiguration;
import ballerina.mcp.constants.strings.StatefulModeString;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.utils.ValueUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Server-side helpers of the dispatcher service: JSON-RPC error replies, header checks, session
 * mode, protocol version and the service configuration.
 */
public class service_utils {
    /**
     * The standard JSON-RPC 2.0 error codes.
     */
    public static final long PARSE_ERROR = -32700L;
    public static final long INVALID_REQUEST = -32600L;
    public static final long METHOD_NOT_FOUND = -32601L;
    public static final long INVALID_PARAMS = -32602L;
    public static final long INTERNAL_ERROR = -32603L;

    /**
     * Key of the code entry in the detail map of errors from parseJsonRpcMessage.
     */
    private static final BString CODE = StringUtils.fromString("code");

    /**
     * The functions ending in _id give the default of each optional id parameter: nil, so the
     * reply carries a null id.
     */
    public static Object $createJsonRpcError_id(Strand __strand, long code, BString message) {
        return null;
    }

    public static MapValue createJsonRpcError(Strand __strand, long code, BString message, Object id) {
        // The inner error record holds only code and message; the envelope adds the jsonrpc
        // version and the id, which may be nil.
        MapValue error = utils.createRecord(JsonRpcErrorRecord.get(), "code", code, "message", message);
        return utils.createRecord(JsonRpcError.get(), "jsonrpc", JSONRPC_VERSION.value, "id", id, "error", error);
    }

    public static Object $createJsonRpcErrorResponse_id(Strand __strand, long code, BString message) {
        return null;
    }

    /**
     * A JSON-RPC error travels in an HTTP 200 reply.
     */
    public static MapValue createJsonRpcErrorResponse(Strand __strand, long code, BString message, Object id) {
        return utils.createRecord(Ok.get(), "body", createJsonRpcError(__strand, code, message, id));
    }

    public static Object $createSessionNotFoundResponse_id(Strand __strand, BString sessionId) {
        return null;
    }

    public static MapValue createSessionNotFoundResponse(Strand __strand, BString sessionId, Object id) {
        // An empty session id means the header was missing: an empty id gives "Missing session id
        // header", while abc gives "Session not found: abc".
        BString message = StringUtils.fromString(sessionId.getValue().isEmpty() ? "Missing session id header"
                : "Session not found: " + sessionId.getValue());
        // Unlike the other JSON-RPC errors, this one goes out as HTTP 404, with code -32600.
        return utils.createRecord(NotFound.get(), "body", createJsonRpcError(__strand, INVALID_REQUEST, message, id));
    }

    public static Object $determineEffectiveSessionMode_requestMethod(Strand __strand, MapValue config,
                                                                      BObject headers) {
        return null;
    }

    /**
     * STATEFUL and STATELESS stand as configured. AUTO is stateful for an initialize request and for
     * a request that carries a session id, and stateless otherwise.
     */
    public static BString determineEffectiveSessionMode(Strand __strand, MapValue config, BObject headers,
                                                        Object requestMethod) {
        BString sessionMode = (BString) config.get(StringUtils.fromString("sessionMode"));
        if (!TypeChecker.isEqual(sessionMode, AUTO.value)) {
            return sessionMode;
        }
        if (TypeChecker.isEqual(requestMethod, REQUEST_INITIALIZE.value)
                || getSessionIdFromHeaders(__strand, headers) != null) {
            return StatefulModeString.value;
        }
        return STATELESS.value;
    }

    /**
     * Every header name with all its values.
     */
    public static MapValue extractHeaderValues(Strand __strand, BObject headers) {
        // Values are string arrays, one per header name, so a repeated header keeps all its
        // values.
        MapValue headerValues = utils.createRecord(new BMapType(StringArrayType.type, false));
        // Names come from the headers object itself; each one is looked up again with getHeaders
        // to collect all its values.
        ArrayValue names = (ArrayValue) headers.call(__strand, "getHeaderNames");
        for (Object name : names.getValues()) {
            headerValues.put(name, headers.call(__strand, "getHeaders", name));
        }
        return headerValues;
    }

    public static Object getProtocolVersionFromHeaders(Strand __strand, BObject headers) {
        Object version = headers.call(__strand, "getHeader", PROTOCOL_VERSION_HEADER.value);
        // An error result from getHeader becomes nil, so callers see it the same way as a missing
        // header.
        return version instanceof BError ? null : version;
    }

    public static Object getSessionIdFromHeaders(Strand __strand, BObject headers) {
        Object sessionId = headers.call(__strand, "getHeader", SESSION_ID_HEADER.value);
        return sessionId instanceof BError ? null : sessionId;
    }

    /**
     * The service's ServiceConfig annotation, with the defaults of the fields it leaves out. A
     * service without the annotation gets an unnamed server info.
     */
    public static MapValue getServiceConfiguration(Strand __strand, Object mcpService) {
        // The annotation key is the current module's name followed by :ServiceConfig; null means
        // the service type has no such annotation.
        Object annotation = ((BObject) mcpService).getType().getAnnotation(
                StringUtils.fromString($_init.$currentModule + ":ServiceConfig"));
        if (annotation == null) {
            // The fallback sets only info, with an empty name and version; the other fields are
            // left for the conversion below.
            annotation = utils.createRecord(ServiceConfiguration.get(),
                    "info", utils.createRecord(Implementation.get(), "name", StringUtils.fromString(""),
                            "version", StringUtils.fromString("")));
        }
        // ValueUtils.convert reshapes the value into StreamableHttpServiceConfiguration; a value
        // that cannot fit throws a BError out of this method.
        return (MapValue) ValueUtils.convert(annotation, StreamableHttpServiceConfiguration.get());
    }

    /**
     * The request body as a JSON-RPC request or notification. The error carries the JSON-RPC code
     * in its details: parse error for a body that is not JSON, invalid request for any other shape.
     */
    public static Object parseJsonRpcMessage(Strand __strand, BObject httpRequest) {
        Object payload = httpRequest.call(__strand, "getJsonPayload");
        // A body that is not JSON gets code -32700, with the payload error's message after the
        // prefix.
        if (payload instanceof BError error) {
            return jsonRpcFailure(PARSE_ERROR, "Parse error: " + error.getErrorMessage());
        }
        // The request form is tried before the notification form, so a body that converts to both
        // comes back as a request; the first conversion that does not throw wins.
        for (Type messageType : new Type[]{JsonRpcRequest.get(), JsonRpcNotification.get()}) {
            try {
                return ValueUtils.convert(payload, messageType);
            } catch (BError e) {
                // not this kind of message
            }
        }
        // Reached only when neither conversion works; code -32600.
        return jsonRpcFailure(INVALID_REQUEST, "Invalid Request: the body is not a JSON-RPC 2.0 request or notification");
    }

    /**
     * Returned, not thrown: callers check the result for an error and read its JSON-RPC code from
     * the detail map under code.
     */
    private static ErrorValue jsonRpcFailure(long code, String message) {
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, StringUtils.fromString(message), null,
                utils.createRecord(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), CODE, code));
    }

    /**
     * The requested version when it is supported, else the latest one.
     */
    public static BString selectProtocolVersion(Strand __strand, BString requestedVersion) {
        // A supported version is echoed back; an unknown one is replaced by
        // LATEST_PROTOCOL_VERSION rather than rejected.
        return isSupportedVersion(requestedVersion) ? requestedVersion : LATEST_PROTOCOL_VERSION.value;
    }

    private static boolean isSupportedVersion(Object version) {
        // A linear scan using Ballerina value equality; an empty list would support nothing.
        for (Object supported : SUPPORTED_PROTOCOL_VERSIONS.value.getValues()) {
            if (TypeChecker.isEqual(supported, version)) {
                return true;
            }
        }
        return false;
    }

    public static Object toServerError(Strand __strand, ErrorValue e, BString message) {
        // With message "Failed to list tools" and a cause reading "timeout", the result reads
        // "Failed to list tools: timeout", with e kept as the cause.
        return new ErrorValue(PredefinedTypes.TYPE_ERROR,
                StringUtils.fromString(message.getValue() + ": " + e.getErrorMessage()), e, null);
    }

    public static Object toToolExecutionError(Strand __strand, ErrorValue e, BString message) {
        // Tool failures take the same shape as other server errors.
        return toServerError(__strand, e, message);
    }

    public static Object trapListToolsFailure(Strand __strand, Object result) {
        // Only an error result is wrapped; any other value passes through unchanged.
        if (result instanceof ErrorValue error) {
            return toServerError(__strand, error, StringUtils.fromString("Failed to list tools"));
        }
        return result;
    }

    /**
     * A request without the version header is served; one with an unsupported version gets an
     * error reply.
     */
    public static Object validateProtocolVersionHeader(Strand __strand, Object version) {
        // Nil means carry on; the version is checked only when the header was sent.
        if (version == null || isSupportedVersion(version)) {
            return null;
        }
        // Sent as HTTP 200 with code -32600 and a nil id.
        return createJsonRpcErrorResponse(__strand, INVALID_REQUEST,
                StringUtils.fromString("Unsupported protocol version: " + version), null);
    }

    /**
     * The Accept header must list both JSON and event streams, and the body must be JSON.
     */
    public static Object validateRequiredHeaders(Strand __strand, BObject headers) {
        Object accept = headers.call(__strand, "getHeader", ACCEPT_HEADER.value);
        // A contains test, so both media types may appear in any order and among other types; a
        // non-string result, such as an error from getHeader, fails too.
        if (!(accept instanceof BString acceptValue) || !acceptValue.getValue().contains(CONTENT_TYPE_JSON.value.getValue())
                || !acceptValue.getValue().contains(CONTENT_TYPE_SSE.value.getValue())) {
            return createJsonRpcErrorResponse(__strand, INVALID_REQUEST, StringUtils.fromString(
                    "Not Acceptable: the Accept header must list application/json and text/event-stream"), null);
        }
        Object contentType = headers.call(__strand, "getHeader", CONTENT_TYPE_HEADER.value);
        // A prefix test, so a Content-Type that has parameters after the JSON media type still
        // passes.
        if (!(contentType instanceof BString contentTypeValue)
                || !contentTypeValue.getValue().startsWith(CONTENT_TYPE_JSON.value.getValue())) {
            return createJsonRpcErrorResponse(__strand, INVALID_REQUEST, StringUtils.fromString(
                    "Unsupported Media Type: the Content-Type header must be application/json"), null);
        }
        // Nil means both headers passed.
        return null;
    }
}
