/*
 * Serves the HTTP side of a tool service. post checks headers, parses a JSON-RPC message, applies
 * session and protocol-version checks, then routes requests by method to the initialize,
 * list-tools and call-tool handlers; delete ends a session. Replies are HTTP records: Ok with a
 * JSON-RPC response body, Accepted for notifications, or error responses from service_utils.
 * sessionMap is filled by initialize in stateful mode, checked by post, read by call-tool and
 * emptied by delete, while cachedServiceConfig is fetched once from the attached service. $init$
 * must run first, as sessionMap is null until then.
 */
package ballerina.mcp._1.values;

import ballerina.http._2.constants.type_ref_types.Accepted;
import ballerina.http._2.constants.type_ref_types.Ok;
import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.dispatcher_service;
import ballerina.mcp._1.lambdas.DispatcherServiceLambdas;
import ballerina.mcp._1.native_listener_helper;
import ballerina.mcp._1.service_utils;
import ballerina.mcp._1.utils;
import ballerina.mcp._1.constants.array_types.ContentArrayType;
import ballerina.mcp._1.constants.tuple_types.GetValArgsTupleType;
import ballerina.mcp._1.identifiers.constants.JSONRPC_VERSION;
import ballerina.mcp._1.identifiers.constants.REQUEST_CALL_TOOL;
import ballerina.mcp._1.identifiers.constants.REQUEST_INITIALIZE;
import ballerina.mcp._1.identifiers.constants.REQUEST_LIST_TOOLS;
import ballerina.mcp._1.identifiers.constants.SESSION_ID_HEADER;
import ballerina.mcp._1.types.error_types.ParameterBindingError;
import ballerina.mcp._1.types.object_types.AdvancedService;
import ballerina.mcp._1.types.object_types.Session;
import ballerina.mcp._1.types.record_types.CallToolRequest;
import ballerina.mcp._1.types.record_types.CallToolResult;
import ballerina.mcp._1.types.record_types.EmptyReadonlyRecord8;
import ballerina.mcp._1.types.record_types.InitializeRequest;
import ballerina.mcp._1.types.record_types.InitializeResult;
import ballerina.mcp._1.types.record_types.JsonRpcRequest;
import ballerina.mcp._1.types.record_types.JsonRpcRequestRecord;
import ballerina.mcp._1.types.record_types.JsonRpcResponse;
import ballerina.mcp._1.types.record_types.OpenStringRecord11;
import ballerina.mcp._1.types.record_types.TextContent;
import ballerina.mcp._1.types.record_types.ToolsRecord7;
import ballerina.mcp.constants.strings.StatefulModeString;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The dispatcher service attached to the HTTP listener for one tool service. POST carries JSON-RPC
 * requests and notifications, DELETE ends a session; sessionMap holds the stateful sessions by id.
 */
public class $$anonType$_0 extends AbstractObjectValue implements BObject {
    /**
     * Keys of the JSON-RPC envelope, built once and reused for every lookup in the request maps.
     */
    private static final BString METHOD = StringUtils.fromString("method");
    private static final BString ID = StringUtils.fromString("id");
    private static final BString PARAMS = StringUtils.fromString("params");

    /**
     * Session objects keyed by the session id string that handleInitializeRequest generates; an id
     * is valid only while it is in this map.
     */
    MapValue sessionMap;
    /**
     * Null until getCachedServiceConfiguration succeeds; after that the attached service is not
     * asked for its configuration again.
     */
    MapValue cachedServiceConfig;
    MapValue $map$objectCtor_function;
    public ReentrantLock $lock;

    public $$anonType$_0(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    /**
     * Keeps the closure map, starts with no sessions and applies the service's HTTP annotation.
     */
    public Object $init$(Strand __strand, MapValue closure, MapValue objectCtorClosure) {
        this.$map$objectCtor_function = closure;
        // Starts empty, typed as a map whose values are Session objects.
        this.sessionMap = utils.createRecord(new BMapType(Session.get(), false));
        // annotFunc computes the annotation map from the closure, and it is stored on this
        // object's type rather than on the instance.
        this.getType().setAnnotations((MapValue) DispatcherServiceLambdas.annotFunc(closure, new Object[]{__strand}));
        return null;
    }

    /**
     * Returns the first failure found, checking in order: required headers, message parsing, then,
     * for requests other than initialize, the service configuration, the session in stateful mode
     * and the protocol version header; only a message passing all of these reaches
     * processJsonRpcRequest.
     */
    public Object post(Strand __strand, BObject httpRequest, BObject headers) {
        // Header validation runs before the body is read, and its non-null result is already a
        // complete response, so it is returned unchanged.
        Object headerError = service_utils.validateRequiredHeaders(__strand, headers);
        if (headerError != null) {
            return headerError;
        }
        Object message = service_utils.parseJsonRpcMessage(__strand, httpRequest);
        // A parse failure carries its JSON-RPC code as a long under code in its detail map; the
        // reply gets a null id because no request id could be read.
        if (message instanceof ErrorValue error) {
            long code = (Long) ((MapValue) error.getDetails()).get(StringUtils.fromString("code"));
            return service_utils.createJsonRpcErrorResponse(__strand, code, error.getErrorMessage(), null);
        }
        // Any parsed message that does not match JsonRpcRequest is taken as a notification and
        // cast to a map, whatever method it names.
        if (!TypeChecker.checkIsType(message, JsonRpcRequest.get())) {
            return this.processJsonRpcNotification(__strand, (MapValue) message);
        }
        MapValue request = (MapValue) message;
        // initialize skips the checks below, since it is the request that creates the session and
        // selects the protocol version.
        if (!TypeChecker.isEqual(request.get(METHOD), REQUEST_INITIALIZE.value)) {
            Object config = this.getCachedServiceConfiguration(__strand);
            // A configuration failure becomes INTERNAL_ERROR, echoing the request's id so the
            // client can match the reply.
            if (config instanceof ErrorValue error) {
                return service_utils.createJsonRpcErrorResponse(__strand, service_utils.INTERNAL_ERROR,
                        error.getErrorMessage(), request.get(ID));
            }
            // The null last argument marks a request other than initialize;
            // handleInitializeRequest passes REQUEST_INITIALIZE.value instead.
            BString sessionMode = service_utils.determineEffectiveSessionMode(__strand, (MapValue) config, headers, null);
            if (TypeChecker.isEqual(sessionMode, StatefulModeString.value)) {
                Object sessionId = service_utils.getSessionIdFromHeaders(__strand, headers);
                // In stateful mode a request needs a session id header naming a live entry in
                // sessionMap; a missing header is reported with an empty id string, and an unknown
                // or deleted id is reported with that id.
                if (sessionId == null || !this.sessionMap.containsKey(sessionId)) {
                    return service_utils.createSessionNotFoundResponse(__strand,
                            sessionId == null ? StringUtils.fromString("") : (BString) sessionId, request.get(ID));
                }
            }
            // The version check comes after the session check, so a request with both a bad
            // session and a bad version gets the session-not-found reply.
            Object versionError = service_utils.validateProtocolVersionHeader(__strand,
                    service_utils.getProtocolVersionFromHeaders(__strand, headers));
            if (versionError != null) {
                return versionError;
            }
        }
        return this.processJsonRpcRequest(__strand, request, httpRequest, headers);
    }

    /**
     * Ends the session named in the session id header.
     */
    public Object delete(Strand __strand, BObject headers) {
        // DELETE carries no JSON-RPC id, so the not-found reply gets null; remove returns null
        // when the id has no entry, so an id never issued and one already deleted are answered
        // alike.
        Object sessionId = service_utils.getSessionIdFromHeaders(__strand, headers);
        if (sessionId == null || this.sessionMap.remove(sessionId) == null) {
            return service_utils.createSessionNotFoundResponse(__strand,
                    sessionId == null ? StringUtils.fromString("") : (BString) sessionId, null);
        }
        return utils.createRecord(Ok.get());
    }

    /**
     * Returns the configuration map or the BError from the service lookup; an error is not cached,
     * so the next call tries the lookup again.
     */
    public Object getCachedServiceConfiguration(Strand __strand) {
        if (this.cachedServiceConfig == null) {
            Object mcpService = native_listener_helper.getMcpServiceFromDispatcher(__strand, this);
            if (mcpService instanceof BError) {
                return mcpService;
            }
            this.cachedServiceConfig = service_utils.getServiceConfiguration(__strand, mcpService);
        }
        return this.cachedServiceConfig;
    }

    /**
     * The method is matched against the three request constants; any other method name gets
     * METHOD_NOT_FOUND, with a message naming it and the request's id.
     */
    public Object processJsonRpcRequest(Strand __strand, MapValue request, BObject httpRequest, BObject headers) {
        Object method = request.get(METHOD);
        if (TypeChecker.isEqual(method, REQUEST_INITIALIZE.value)) {
            return this.handleInitializeRequest(__strand, request, headers);
        } else if (TypeChecker.isEqual(method, REQUEST_LIST_TOOLS.value)) {
            return this.handleListToolsRequest(__strand, request, httpRequest, headers);
        } else if (TypeChecker.isEqual(method, REQUEST_CALL_TOOL.value)) {
            return this.handleCallToolRequest(__strand, request, httpRequest, headers);
        }
        return service_utils.createJsonRpcErrorResponse(__strand, service_utils.METHOD_NOT_FOUND,
                StringUtils.fromString("Method not found: " + method), request.get(ID));
    }

    /**
     * Notifications, notifications/initialized among them, are accepted with no reply body.
     */
    public Object processJsonRpcNotification(Strand __strand, MapValue notification) {
        return utils.createRecord(Accepted.get());
    }

    /**
     * Answers with the negotiated protocol version, the server info and a tools capability; a
     * stateful session gets a new id, sent in the session id header.
     */
    public Object handleInitializeRequest(Strand __strand, MapValue jsonRpcRequest, BObject headers) {
        // The id is read before conversion so even an invalid-params reply can echo it.
        Object id = jsonRpcRequest.get(ID);
        // toRequestRecord returns, rather than throws, the error when the request does not fit
        // InitializeRequest; it becomes INVALID_PARAMS with the conversion message after Invalid
        // params:.
        Object initializeRequest = this.toRequestRecord(__strand, jsonRpcRequest, InitializeRequest.get());
        if (initializeRequest instanceof BError error) {
            return service_utils.createJsonRpcErrorResponse(__strand, service_utils.INVALID_PARAMS,
                    StringUtils.fromString("Invalid params: " + error.getErrorMessage()), id);
        }
        // Params are validated before the configuration lookup, so a malformed initialize gets
        // INVALID_PARAMS even when the service cannot be found.
        Object config = this.getCachedServiceConfiguration(__strand);
        if (config instanceof ErrorValue error) {
            return service_utils.createJsonRpcErrorResponse(__strand, service_utils.INTERNAL_ERROR,
                    error.getErrorMessage(), id);
        }
        MapValue serviceConfig = (MapValue) config;
        // The casts rely on the successful conversion: an InitializeRequest has a params map whose
        // protocolVersion is a string.
        MapValue params = (MapValue) ((MapValue) initializeRequest).get(PARAMS);
        // selectProtocolVersion picks the version to answer with from the one the client asked
        // for.
        BString protocolVersion = service_utils.selectProtocolVersion(__strand,
                (BString) params.get(StringUtils.fromString("protocolVersion")));
        MapValue options = (MapValue) serviceConfig.get(StringUtils.fromString("options"));
        Object capabilities = options != null ? options.get(StringUtils.fromString("capabilities")) : null;
        // Without configured capabilities the reply advertises tools with an empty record, that is
        // capabilities {tools: {}}.
        if (capabilities == null) {
            capabilities = utils.createRecord(ToolsRecord7.get(), "tools", utils.createRecord(EmptyReadonlyRecord8.get()));
        }
        MapValue result = utils.createRecord(InitializeResult.get(), "protocolVersion", protocolVersion,
                "capabilities", capabilities, "serverInfo", serviceConfig.get(StringUtils.fromString("info")));
        // instructions is added only when configured, so otherwise the result has no instructions
        // field at all rather than a nil one.
        Object instructions = options != null ? options.get(StringUtils.fromString("instructions")) : null;
        if (instructions != null) {
            result.put(StringUtils.fromString("instructions"), instructions);
        }
        MapValue body = jsonRpcResponse(id, result);
        // Passing REQUEST_INITIALIZE.value lets the mode decision treat this as the initialize
        // request.
        BString sessionMode = service_utils.determineEffectiveSessionMode(__strand, serviceConfig, headers,
                REQUEST_INITIALIZE.value);
        // In any mode other than stateful, no session is created and the reply carries no session
        // header.
        if (!TypeChecker.isEqual(sessionMode, StatefulModeString.value)) {
            return utils.createRecord(Ok.get(), "body", body);
        }
        // A random UUID string names the new session; it is stored before the reply goes out, so
        // the client's next request with this id passes post's session check.
        BString sessionId = StringUtils.fromString(UUID.randomUUID().toString());
        this.sessionMap.put(sessionId, objects.createObjectValue("Session", __strand, new Object[0]));
        // The id goes back in a header keyed by SESSION_ID_HEADER.value, next to the same JSON-RPC
        // body the non-stateful reply carries.
        return utils.createRecord(Ok.get(), "headers", utils.createRecord(OpenStringRecord11.get(),
                SESSION_ID_HEADER.value, sessionId), "body", body);
    }

    /**
     * Java evaluates treatNilableAsOptional and executeOnListTools before trapListToolsFailure
     * receives the outcome; whatever comes back as a BError, a service lookup error included,
     * becomes INTERNAL_ERROR with the request's id, and anything else becomes the result of a
     * JSON-RPC response in an Ok record.
     */
    public Object handleListToolsRequest(Strand __strand, MapValue request, BObject httpRequest, BObject headers) {
        Object id = request.get(ID);
        Object result = service_utils.trapListToolsFailure(__strand,
                this.executeOnListTools(__strand, headers, httpRequest, this.treatNilableAsOptional(__strand)));
        if (result instanceof BError error) {
            return service_utils.createJsonRpcErrorResponse(__strand, service_utils.INTERNAL_ERROR,
                    error.getErrorMessage(), id);
        }
        return utils.createRecord(Ok.get(), "body", jsonRpcResponse(id, result));
    }

    /**
     * Unknown tools and arguments that do not bind are invalid params; a tool that fails gives a
     * result marked as an error.
     */
    public Object handleCallToolRequest(Strand __strand, MapValue request, BObject httpRequest, BObject headers) {
        // As in initialize, the id is read first so every error reply can echo it.
        Object id = request.get(ID);
        Object callToolRequest = this.toRequestRecord(__strand, request, CallToolRequest.get());
        if (callToolRequest instanceof BError error) {
            return service_utils.createJsonRpcErrorResponse(__strand, service_utils.INVALID_PARAMS,
                    StringUtils.fromString("Invalid params: " + error.getErrorMessage()), id);
        }
        // The session comes only from the header; with no header or an unknown id the tool gets a
        // null session, since post has already rejected unknown ids in stateful mode.
        Object sessionId = service_utils.getSessionIdFromHeaders(__strand, headers);
        Object session = sessionId == null ? null : this.sessionMap.get(sessionId);
        Object result = this.executeOnCallTool(__strand, (MapValue) ((MapValue) callToolRequest).get(PARAMS), session,
                headers, httpRequest, this.treatNilableAsOptional(__strand));
        // Errors split two ways: a ParameterBindingError means the arguments did not bind and
        // becomes a JSON-RPC INVALID_PARAMS error, while any other error is reported inside a
        // normal response.
        if (result instanceof ErrorValue error) {
            if (TypeChecker.checkIsType(error, ParameterBindingError.get())) {
                return service_utils.createJsonRpcErrorResponse(__strand, service_utils.INVALID_PARAMS,
                        error.getErrorMessage(), id);
            }
            // toToolExecutionError supplies the message, with Tool execution failed given as the
            // fallback text; the result then holds one text content item with that message and
            // isError true.
            BError toolError = (BError) service_utils.toToolExecutionError(__strand, error,
                    StringUtils.fromString("Tool execution failed"));
            ArrayValue content = new ArrayValue(ContentArrayType.type);
            content.append(utils.createRecord(TextContent.get(), "type", StringUtils.fromString("text"),
                    "text", toolError.getErrorMessage()));
            result = utils.createRecord(CallToolResult.get(), "content", content, "isError", true);
        }
        // A tool's own result and the error result built above both go out as the result of a
        // JSON-RPC response in an Ok record.
        return utils.createRecord(Ok.get(), "body", jsonRpcResponse(id, result));
    }

    /**
     * Lists the tools of an AdvancedService, of an advanced service that takes the HTTP context, or
     * of a service whose remote methods are the tools.
     */
    public Object executeOnListTools(Strand __strand, BObject headers, BObject httpRequest,
                                     boolean treatNilableAsOptional) {
        // The service is looked up again on every call, and a lookup error is returned as the
        // result.
        Object mcpService = native_listener_helper.getMcpServiceFromDispatcher(__strand, this);
        if (mcpService instanceof BError) {
            return mcpService;
        }
        // AdvancedService is tested first, so a service matching both advanced types is called
        // without the HTTP headers and request.
        if (TypeChecker.checkIsType(mcpService, AdvancedService.get())) {
            return native_listener_helper.invokeOnListTools(__strand, (BObject) mcpService);
        }
        if (TypeChecker.checkIsType(mcpService,
                ballerina.mcp._1.constants.type_ref_types.StreamableHttpAdvancedService.get())) {
            return native_listener_helper.invokeAdvancedOnListTools(__strand, (BObject) mcpService, headers, httpRequest,
                    service_utils.extractHeaderValues(__strand, headers), treatNilableAsOptional);
        }
        // A service of neither type has its remote methods listed as tools.
        return native_listener_helper.listToolsForRemoteFunctions(__strand, mcpService,
                native_listener_helper.$listToolsForRemoteFunctions_t(__strand, mcpService));
    }

    /**
     * Chooses the path the same way as executeOnListTools: a plain AdvancedService receives only
     * the params and session, while the other two paths also get the headers, the HTTP request,
     * the extracted header values and the nilable flag.
     */
    public Object executeOnCallTool(Strand __strand, MapValue params, Object session, BObject headers,
                                    BObject httpRequest, boolean treatNilableAsOptional) {
        Object mcpService = native_listener_helper.getMcpServiceFromDispatcher(__strand, this);
        if (mcpService instanceof BError) {
            return mcpService;
        }
        if (TypeChecker.checkIsType(mcpService, AdvancedService.get())) {
            return native_listener_helper.invokeOnCallTool(__strand, (BObject) mcpService, params, session);
        }
        // Header values are extracted only once the AdvancedService case is ruled out, since that
        // path does not take them.
        MapValue headerValues = service_utils.extractHeaderValues(__strand, headers);
        if (TypeChecker.checkIsType(mcpService,
                ballerina.mcp._1.constants.type_ref_types.StreamableHttpAdvancedService.get())) {
            return native_listener_helper.invokeAdvancedOnCallTool(__strand, (BObject) mcpService, params, session,
                    headers, httpRequest, headerValues, treatNilableAsOptional);
        }
        return native_listener_helper.callToolForRemoteFunctions(__strand, mcpService, params, session, headers,
                httpRequest, headerValues, treatNilableAsOptional, native_listener_helper.$callToolForRemoteFunctions_t(
                        __strand, mcpService, params, session, headers, httpRequest, headerValues, treatNilableAsOptional));
    }

    /**
     * The service's httpConfig decides; a nilable parameter with no value counts as nil unless it
     * sets treatNilableAsOptional to false.
     */
    private boolean treatNilableAsOptional(Strand __strand) {
        // Returns true when the configuration cannot be fetched; otherwise only an explicit false
        // gives false, so {treatNilableAsOptional: false} gives false, while true or a missing
        // field, which get returns as null, gives true.
        Object config = this.getCachedServiceConfiguration(__strand);
        if (!(config instanceof MapValue serviceConfig)) {
            return true;
        }
        // Assumes the configuration always holds an httpConfig map.
        MapValue httpConfig = (MapValue) serviceConfig.get(StringUtils.fromString("httpConfig"));
        return !Boolean.FALSE.equals(httpConfig.get(StringUtils.fromString("treatNilableAsOptional")));
    }

    /**
     * Wraps a result in the JSON-RPC envelope with JSONRPC_VERSION.value, putting the request's id
     * in unchanged so its number or string form is kept.
     */
    private static MapValue jsonRpcResponse(Object id, Object result) {
        return utils.createRecord(JsonRpcResponse.get(), "jsonrpc", JSONRPC_VERSION.value, "id", id, "result", result);
    }

    /**
     * {jsonrpc, id, ...rest} = request: the request without its envelope, as the given request type.
     */
    private Object toRequestRecord(Strand __strand, MapValue request, Type requestType) {
        // The target starts as an empty JsonRpcRequestRecord and receives only the entries the
        // filter accepts.
        MapValue rest = utils.createRecord(JsonRpcRequestRecord.get());
        for (Object field : request.entrySet()) {
            Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) field;
            // Each entry becomes a two-element key/value tuple, the argument shape that
            // $anonRestParamFilterFunc$_0 and $anonGetValFunc$_1 take.
            ArrayValue entry = new ArrayValue(GetValArgsTupleType.get());
            entry.append(mapEntry.getKey());
            entry.append(mapEntry.getValue());
            if (dispatcher_service.$anonRestParamFilterFunc$_0(__strand, entry)) {
                rest.put(mapEntry.getKey(), dispatcher_service.$anonGetValFunc$_1(__strand, entry));
            }
        }
        // utils.convert returns a conversion failure as a BError value rather than throwing, which
        // is why callers test the result with instanceof.
        return utils.convert(rest, requestType);
    }

    /**
     * Dispatches by method name, casting the untyped arguments in the order each method declares;
     * the Boolean casts unbox, so a null there throws NullPointerException. Only the public
     * methods are listed, so the private helpers cannot be reached by name, and an unknown name
     * throws an ErrorValue.
     */
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return this.$init$(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            // The post and delete resources are reached under these names rather than under their
            // Java method names.
            case "$gen$$post$&0046":
                return this.post(strand, (BObject) args[0], (BObject) args[1]);
            case "$gen$$delete$&0046":
                return this.delete(strand, (BObject) args[0]);
            case "getCachedServiceConfiguration":
                return this.getCachedServiceConfiguration(strand);
            case "processJsonRpcRequest":
                return this.processJsonRpcRequest(strand, (MapValueImpl) args[0], (BObject) args[1], (BObject) args[2]);
            case "processJsonRpcNotification":
                return this.processJsonRpcNotification(strand, (MapValueImpl) args[0]);
            case "handleInitializeRequest":
                return this.handleInitializeRequest(strand, (MapValueImpl) args[0], (BObject) args[1]);
            case "handleListToolsRequest":
                return this.handleListToolsRequest(strand, (MapValueImpl) args[0], (BObject) args[1], (BObject) args[2]);
            case "handleCallToolRequest":
                return this.handleCallToolRequest(strand, (MapValueImpl) args[0], (BObject) args[1], (BObject) args[2]);
            case "executeOnListTools":
                return this.executeOnListTools(strand, (BObject) args[0], (BObject) args[1], (Boolean) args[2]);
            case "executeOnCallTool":
                return this.executeOnCallTool(strand, (MapValueImpl) args[0], args[1], (BObject) args[2],
                        (BObject) args[3], (Boolean) args[4]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "sessionMap":
                return this.sessionMap;
            case "cachedServiceConfig":
                return this.cachedServiceConfig;
            case "$map$objectCtor_function":
                return this.$map$objectCtor_function;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        // checkFieldUpdate is given the update before the switch assigns it; values are then cast
        // to MapValue, so a value that is not a map throws ClassCastException.
        this.checkFieldUpdate(fieldName.getValue(), value);
        switch (fieldName.getValue()) {
            case "sessionMap":
                this.sessionMap = (MapValue) value;
                return;
            case "cachedServiceConfig":
                this.cachedServiceConfig = (MapValue) value;
                return;
            case "$map$objectCtor_function":
                this.$map$objectCtor_function = (MapValue) value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }
}
