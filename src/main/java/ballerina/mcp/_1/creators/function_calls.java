/*
 * Routes a call named by a string to one static method of the module's compiled code, passing the
 * strand first and the entries of args after it. Each case fixes the target class, the number of
 * arguments and the Java type each position is cast to, so a caller must build args in exactly
 * that order. A value of the wrong type fails with ClassCastException, a short array fails with
 * ArrayIndexOutOfBoundsException, and extra entries are ignored. Every case but init and setModule
 * returns the target's result unchanged. An unknown name ends in a Ballerina error value thrown
 * from the default branch.
 */
package ballerina.mcp._1.creators;

/**
 * Has no fields, so everything a call needs arrives in the three parameters of call.
 */
public class function_calls {

	/**
	 * Matching is exact and case-sensitive, since a Java string switch compares with equals, and a
	 * null functionName throws NullPointerException before any case is tried. The strand is handed
	 * unchanged to every target.
	 */
	public static java.lang.Object call(io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.String functionName, java.lang.Object[] args) {
		switch (functionName) {
			// Position 0 goes through the runtime's int conversion with TypeChecker.anyToInt
			// rather than a plain Java cast, and args[1] must be a BString.
			// createJsonRpcErrorResponse_id below has the same two-slot layout.
			case "$createJsonRpcError_id":
				return
					ballerina.mcp._1.service_utils
						.$createJsonRpcError_id(
							strand,
								io.ballerina.runtime.internal.TypeChecker.anyToInt(args[0]),
							(io.ballerina.runtime.api.values.BString) args[1]);
			// These nine cases read nothing from args, so args may be empty or even null for them.
			// Each forwards only the strand to GeneratedFunctions.
			case "$CallToolRequest_$r$CallToolRequest$r$method":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$CallToolRequest_$r$CallToolRequest$r$method(
							strand);
			case "$InitializeRequest_$r$InitializeRequest$r$method":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$InitializeRequest_$r$InitializeRequest$r$method(
							strand);
			case "$InitializedNotification_$r$InitializedNotification$r$method":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$InitializedNotification_$r$InitializedNotification$r$method(
							strand);
			case "$ListToolsRequest_$r$ListToolsRequest$r$method":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$ListToolsRequest_$r$ListToolsRequest$r$method(
							strand);
			case "$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig(
							strand);
			case "$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode(
							strand);
			case "$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig(
							strand);
			case "$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode(
							strand);
			case "$ToolExecution_$r$ToolExecution$r$taskSupport":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$ToolExecution_$r$ToolExecution$r$taskSupport(
							strand);
			// Reads only args[0], which must be a BString.
			case "$Session_Session_getWithType_targetType":
				return
					ballerina.mcp._1.session
						.$Session_Session_getWithType_targetType(
							strand, (io.ballerina.runtime.api.values.BString) args[0]);
			// args[0] is cast to the internal MapValueImpl class, not to a public interface, so a
			// map value of any other implementation fails the cast.
			case "$AdvancedService_AdvancedService_onCallTool_session":
				return
					ballerina.mcp._1.types_2
						.$AdvancedService_AdvancedService_onCallTool_session(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0]);
			// The four cases that follow are split by suffix: _0 and _1 go to dispatcher_service,
			// and _2 and _3 go to streamable_http. Each expects a single ArrayValue.
			case "$anonRestParamFilterFunc$_0":
				return
					ballerina.mcp._1.dispatcher_service
						.$anonRestParamFilterFunc$_0(
							strand,
							(io.ballerina.runtime.internal.values.ArrayValue)
								args[0]);
			case "$anonRestParamFilterFunc$_2":
				return
					ballerina.mcp._1.streamable_http
						.$anonRestParamFilterFunc$_2(
							strand,
							(io.ballerina.runtime.internal.values.ArrayValue)
								args[0]);
			case "$anonGetValFunc$_1":
				return
					ballerina.mcp._1.dispatcher_service
						.$anonGetValFunc$_1(
							strand,
							(io.ballerina.runtime.internal.values.ArrayValue)
								args[0]);
			case "$anonGetValFunc$_3":
				return
					ballerina.mcp._1.streamable_http
						.$anonGetValFunc$_3(
							strand,
							(io.ballerina.runtime.internal.values.ArrayValue)
								args[0]);
			// In this case and the two after it, args[0] is passed as a plain Object with no cast,
			// so any value reaches the target and type checking is left to it.
			case "$Listener_Listener_attach_name":
				return
					ballerina.mcp._1.listener
						.$Listener_Listener_attach_name(
							strand, args[0]);
			case "$StreamableHttpListener_StreamableHttpListener_attach_name":
				return
					ballerina.mcp._1.listener
						.$StreamableHttpListener_StreamableHttpListener_attach_name(
							strand, args[0]);
			case "$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders":
				return
					ballerina.mcp._1.streamable_http
						.$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders(
							strand, args[0]);
			// The six client cases that follow differ in arity. Those for clientInfo and listTools
			// take none, initialize_headers takes two maps, and the rest take one MapValueImpl.
			case "$StreamableHttpClient_StreamableHttpClient_initialize_capabilities":
				return
					ballerina.mcp._1.streamable_http_client
						.$StreamableHttpClient_StreamableHttpClient_initialize_capabilities(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0]);
			case "$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo":
				return
					ballerina.mcp._1.streamable_http_client
						.$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo(
							strand);
			case "$StreamableHttpClient_StreamableHttpClient_callTool_headers":
				return
					ballerina.mcp._1.streamable_http_client
						.$StreamableHttpClient_StreamableHttpClient_callTool_headers(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0]);
			// Both positions are cast to MapValueImpl, so swapping them still passes the casts,
			// and the caller alone must keep the order.
			case "$StreamableHttpClient_StreamableHttpClient_initialize_headers":
				return
					ballerina.mcp._1.streamable_http_client
						.$StreamableHttpClient_StreamableHttpClient_initialize_headers(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0], (io.ballerina.runtime.internal.values.MapValueImpl) args[1]);
			case "$StreamableHttpClient_StreamableHttpClient_listTools_headers":
				return
					ballerina.mcp._1.streamable_http_client
						.$StreamableHttpClient_StreamableHttpClient_listTools_headers(
							strand);
			case "$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers":
				return
					ballerina.mcp._1.streamable_http_client
						.$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0]);
			// Seven positional slots: 0 and 2 are uncast, 1 and 5 are maps, 3 and 4 are BObjects,
			// and 6 is a Boolean. callToolForRemoteFunctions below takes the same seven plus a
			// TypedescValue at position 7.
			case "$callToolForRemoteFunctions_t":
				return
					ballerina.mcp._1.native_listener_helper
						.$callToolForRemoteFunctions_t(
							strand, args[0],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[1], args[2],
							(io.ballerina.runtime.api.values.BObject) args[3],
							(io.ballerina.runtime.api.values.BObject) args[4],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[5],
							(java.lang.Boolean) args[6]);
			case "$createJsonRpcErrorResponse_id":
				return
					ballerina.mcp._1.service_utils
						.$createJsonRpcErrorResponse_id(
							strand,
								io.ballerina.runtime.internal.TypeChecker.anyToInt(args[0]),
							(io.ballerina.runtime.api.values.BString) args[1]);
			// Takes only a BString at position 0. createSessionNotFoundResponse further down takes
			// that plus an uncast args[1].
			case "$createSessionNotFoundResponse_id":
				return
					ballerina.mcp._1.service_utils
						.$createSessionNotFoundResponse_id(
							strand,
							(io.ballerina.runtime.api.values.BString)
								args[0]);
			// Two slots, a map then a BObject. determineEffectiveSessionMode further down adds an
			// uncast third argument.
			case "$determineEffectiveSessionMode_requestMethod":
				return
					ballerina.mcp._1.service_utils
						.$determineEffectiveSessionMode_requestMethod(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0],
							(io.ballerina.runtime.api.values.BObject) args[1]);
			// The key strings in these three cases are spelled differently from the Java method
			// names they call. Callers must use the key, and changing a key sends callers still
			// using the old one to the default error.
			case "$gen$&0046&0060init&0062":
				return
					ballerina.mcp._1.$_init
						.$gen$_0046_0060init_0062_2(
							strand);
			case "$gen$&0046&0060start&0062":
				return
					ballerina.mcp._1.$_init
						.$gen$_0046_0060start_0062_2(
							strand);
			case "$gen$&0046&0060stop&0062":
				return
					ballerina.mcp._1.$_init
						.$gen$_0046_0060stop_0062_2(
							strand);
			// Here too the key and the Java method name differ, so the key is the only name a
			// caller can use.
			case "$gen$$r$(ballerina&0047mcp&00581&0058ToolExecution & readonly)$r$taskSupport":
				return
					ballerina.mcp._1.functions.GeneratedFunctions
						.$gen$$r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport_2(
							strand);
			// The two lambda cases live in different classes and differ in their second argument.
			// Here it is cast to BString, while in $lambda$_1 it is passed uncast.
			case "$lambda$_0":
				return
					ballerina.mcp._1.streamable_http
						.$lambda$_0(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0],
							(io.ballerina.runtime.api.values.BString) args[1]);
			case "$lambda$_1":
				return
					ballerina.mcp._1.streamable_http_client
						.$lambda$_1(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0], args[1]);
			// Reads only args[0], uncast. listToolsForRemoteFunctions below takes the same
			// argument plus a TypedescValue at position 1.
			case "$listToolsForRemoteFunctions_t":
				return
					ballerina.mcp._1.native_listener_helper
						.$listToolsForRemoteFunctions_t(
							strand, args[0]);
			// These three take no arguments and go to the same $_init class as the three
			// key-mapped cases above.
			case "$moduleExecute":
				return
					ballerina.mcp._1.$_init
						.$moduleExecute(
							strand);
			case "$moduleInit":
				return
					ballerina.mcp._1.$_init
						.$moduleInit(
							strand);
			case "$moduleStart":
				return
					ballerina.mcp._1.$_init
						.$moduleStart(
							strand);
			// Position 0 must be a BObject, and position 1 is passed through uncast.
			case "addMcpServiceToDispatcher":
				return
					ballerina.mcp._1.native_listener_helper
						.addMcpServiceToDispatcher(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0],
							args[1]);
			// Eight slots: the seven of $callToolForRemoteFunctions_t in the same order, then a
			// TypedescValue at position 7.
			case "callToolForRemoteFunctions":
				return
					ballerina.mcp._1.native_listener_helper
						.callToolForRemoteFunctions(
							strand, args[0],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[1], args[2],
							(io.ballerina.runtime.api.values.BObject) args[3],
							(io.ballerina.runtime.api.values.BObject) args[4],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[5],
							(java.lang.Boolean) args[6],
							(io.ballerina.runtime.internal.values.TypedescValue)
								args[7]);
			// Three slots: position 0 is converted by anyToInt, 1 is a BString and 2 is uncast.
			// The $-prefixed _id variant above reads only the first two, and
			// createJsonRpcErrorResponse below has this same three-slot layout.
			case "createJsonRpcError":
				return
					ballerina.mcp._1.service_utils
						.createJsonRpcError(
							strand,
								io.ballerina.runtime.internal.TypeChecker.anyToInt(args[0]),
							(io.ballerina.runtime.api.values.BString) args[1],
							args[2]);
			case "createJsonRpcErrorResponse":
				return
					ballerina.mcp._1.service_utils
						.createJsonRpcErrorResponse(
							strand,
								io.ballerina.runtime.internal.TypeChecker.anyToInt(args[0]),
							(io.ballerina.runtime.api.values.BString) args[1],
							args[2]);
			case "createSessionNotFoundResponse":
				return
					ballerina.mcp._1.service_utils
						.createSessionNotFoundResponse(
							strand,
							(io.ballerina.runtime.api.values.BString)
								args[0],
							args[1]);
			case "determineEffectiveSessionMode":
				return
					ballerina.mcp._1.service_utils
						.determineEffectiveSessionMode(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0],
							(io.ballerina.runtime.api.values.BObject) args[1],
							args[2]);
			// This and the other one-BObject cases (getMcpServiceFromDispatcher,
			// getProtocolVersionFromHeaders, getSessionIdFromHeaders, parseJsonRpcMessage,
			// validateRequiredHeaders) read nothing past args[0].
			case "extractHeaderValues":
				return
					ballerina.mcp._1.service_utils
						.extractHeaderValues(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			// Passes args[0] uncast, while the stream variant below requires a StreamValue and
			// fails the cast on anything else.
			case "extractResultFromMessage":
				return
					ballerina.mcp._1.utils
						.extractResultFromMessage(
							strand, args[0]);
			case "extractResultFromMessageStream":
				return
					ballerina.mcp._1.utils
						.extractResultFromMessageStream(
							strand,
							(io.ballerina.runtime.internal.values.StreamValue)
								args[0]);
			case "getDispatcherService":
				return
					ballerina.mcp._1.dispatcher_service
						.getDispatcherService(
							strand,
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[0]);
			case "getMcpServiceFromDispatcher":
				return
					ballerina.mcp._1.native_listener_helper
						.getMcpServiceFromDispatcher(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			case "getProtocolVersionFromHeaders":
				return
					ballerina.mcp._1.service_utils
						.getProtocolVersionFromHeaders(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			case "getServiceConfiguration":
				return
					ballerina.mcp._1.service_utils
						.getServiceConfiguration(
							strand, args[0]);
			case "getSessionIdFromHeaders":
				return
					ballerina.mcp._1.service_utils
						.getSessionIdFromHeaders(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			// Targets the init class, which differs from $_init. Any result of the call is dropped
			// and null is returned in its place, and setModule below is handled the same way.
			case "init":
				ballerina.mcp._1.init
					.init(
						strand);
				return null;
			// Same seven-slot layout as $callToolForRemoteFunctions_t, except that position 0 must
			// be a BObject here.
			case "invokeAdvancedOnCallTool":
				return
					ballerina.mcp._1.native_listener_helper
						.invokeAdvancedOnCallTool(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[1], args[2],
							(io.ballerina.runtime.api.values.BObject) args[3],
							(io.ballerina.runtime.api.values.BObject) args[4],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[5],
							(java.lang.Boolean) args[6]);
			// Five slots: three BObjects, then a map at position 3 and a Boolean at position 4.
			case "invokeAdvancedOnListTools":
				return
					ballerina.mcp._1.native_listener_helper
						.invokeAdvancedOnListTools(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0],
							(io.ballerina.runtime.api.values.BObject) args[1],
							(io.ballerina.runtime.api.values.BObject) args[2],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[3],
							(java.lang.Boolean) args[4]);
			// A BObject, a map, then an uncast third value.
			case "invokeOnCallTool":
				return
					ballerina.mcp._1.native_listener_helper
						.invokeOnCallTool(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0],
							(io.ballerina.runtime.internal.values.MapValueImpl)
								args[1], args[2]);
			case "invokeOnListTools":
				return
					ballerina.mcp._1.native_listener_helper
						.invokeOnListTools(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			case "listToolsForRemoteFunctions":
				return
					ballerina.mcp._1.native_listener_helper
						.listToolsForRemoteFunctions(
							strand, args[0],
							(io.ballerina.runtime.internal.values.TypedescValue)
								args[1]);
			case "parseJsonRpcMessage":
				return
					ballerina.mcp._1.service_utils
						.parseJsonRpcMessage(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			case "processServerResponse":
				return
					ballerina.mcp._1.utils
						.processServerResponse(
							strand, args[0]);
			case "selectProtocolVersion":
				return
					ballerina.mcp._1.service_utils
						.selectProtocolVersion(
							strand,
							(io.ballerina.runtime.api.values.BString)
								args[0]);
			case "setModule":
				ballerina.mcp._1.init
					.setModule(
						strand);
				return null;
			// Position 0 must be the internal ErrorValue class, not merely a BError, and position
			// 1 a BString. toToolExecutionError below has the same layout.
			case "toServerError":
				return
					ballerina.mcp._1.service_utils
						.toServerError(
							strand,
							(io.ballerina.runtime.internal.values.ErrorValue)
								args[0],
							(io.ballerina.runtime.api.values.BString) args[1]);
			case "toToolExecutionError":
				return
					ballerina.mcp._1.service_utils
						.toToolExecutionError(
							strand,
							(io.ballerina.runtime.internal.values.ErrorValue)
								args[0],
							(io.ballerina.runtime.api.values.BString) args[1]);
			// This and validateProtocolVersionHeader pass args[0] uncast.
			case "trapListToolsFailure":
				return
					ballerina.mcp._1.service_utils
						.trapListToolsFailure(
							strand, args[0]);
			case "validateProtocolVersionHeader":
				return
					ballerina.mcp._1.service_utils
						.validateProtocolVersionHeader(
							strand, args[0]);
			case "validateRequiredHeaders":
				return
					ballerina.mcp._1.service_utils
						.validateRequiredHeaders(
							strand,
							(io.ballerina.runtime.api.values.BObject) args[0]);
			// Reached for any name not listed, including a near-miss spelling. The thrown error
			// puts the requested name in its message so the unmatched key can be seen.
			default:
				throw
					new io.ballerina.runtime.internal.values.ErrorValue(
					io.ballerina.runtime.api.utils.StringUtils.fromString(
                            "No such function: " + functionName));
			}
		}
}
