/*
 * Turns a function name string into a FunctionType object that already sits in a static field of a
 * class in the imported constants package. A caller reaches the lookup only through the public
 * getFunctionType, which hands the name to the private getFunctionType0. That method's switch
 * picks the one class whose label matches and returns its field, or throws an ErrorValue. The
 * class keeps no state of its own and only reads those static fields, never writes them. No call
 * order is needed, since each lookup stands alone and the JVM initializes each holding class on
 * first field access.
 */
package ballerina.mcp._1.types;

import ballerina.mcp._1.constants.function_types.$AdvancedService_AdvancedService_onCallTool_session;
import ballerina.mcp._1.constants.function_types.$CallToolRequest_$r$CallToolRequest$r$method;
import ballerina.mcp._1.constants.function_types.$InitializeRequest_$r$InitializeRequest$r$method;
import ballerina.mcp._1.constants.function_types.$InitializedNotification_$r$InitializedNotification$r$method;
import ballerina.mcp._1.constants.function_types.$ListToolsRequest_$r$ListToolsRequest$r$method;
import ballerina.mcp._1.constants.function_types.$Listener_Listener_attach_name;
import ballerina.mcp._1.constants.function_types.$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig;
import ballerina.mcp._1.constants.function_types.$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode;
import ballerina.mcp._1.constants.function_types.$Session_Session_getWithType_targetType;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClient_StreamableHttpClient_callTool_headers;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClient_StreamableHttpClient_initialize_capabilities;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClient_StreamableHttpClient_initialize_headers;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClient_StreamableHttpClient_listTools_headers;
import ballerina.mcp._1.constants.function_types.$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers;
import ballerina.mcp._1.constants.function_types.$StreamableHttpListener_StreamableHttpListener_attach_name;
import ballerina.mcp._1.constants.function_types.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig;
import ballerina.mcp._1.constants.function_types.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode;
import ballerina.mcp._1.constants.function_types.$ToolExecution_$r$ToolExecution$r$taskSupport;
import ballerina.mcp._1.constants.function_types.$anonGetValFunc$_1;
import ballerina.mcp._1.constants.function_types.$anonGetValFunc$_3;
import ballerina.mcp._1.constants.function_types.$anonRestParamFilterFunc$_0;
import ballerina.mcp._1.constants.function_types.$anonRestParamFilterFunc$_2;
import ballerina.mcp._1.constants.function_types.$callToolForRemoteFunctions_t;
import ballerina.mcp._1.constants.function_types.$createJsonRpcErrorResponse_id;
import ballerina.mcp._1.constants.function_types.$createJsonRpcError_id;
import ballerina.mcp._1.constants.function_types.$createSessionNotFoundResponse_id;
import ballerina.mcp._1.constants.function_types.$determineEffectiveSessionMode_requestMethod;
import ballerina.mcp._1.constants.function_types.$gen$$r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport;
import ballerina.mcp._1.constants.function_types.$gen$_0046_0060init_0062;
import ballerina.mcp._1.constants.function_types.$gen$_0046_0060start_0062;
import ballerina.mcp._1.constants.function_types.$gen$_0046_0060stop_0062;
import ballerina.mcp._1.constants.function_types.$lambda$_0;
import ballerina.mcp._1.constants.function_types.$lambda$_1;
import ballerina.mcp._1.constants.function_types.$listToolsForRemoteFunctions_t;
import ballerina.mcp._1.constants.function_types.$moduleExecute;
import ballerina.mcp._1.constants.function_types.$moduleInit;
import ballerina.mcp._1.constants.function_types.$moduleStart;
import ballerina.mcp._1.constants.function_types.addMcpServiceToDispatcher;
import ballerina.mcp._1.constants.function_types.callToolForRemoteFunctions;
import ballerina.mcp._1.constants.function_types.createJsonRpcError;
import ballerina.mcp._1.constants.function_types.createJsonRpcErrorResponse;
import ballerina.mcp._1.constants.function_types.createSessionNotFoundResponse;
import ballerina.mcp._1.constants.function_types.determineEffectiveSessionMode;
import ballerina.mcp._1.constants.function_types.extractHeaderValues;
import ballerina.mcp._1.constants.function_types.extractResultFromMessage;
import ballerina.mcp._1.constants.function_types.extractResultFromMessageStream;
import ballerina.mcp._1.constants.function_types.getDispatcherService;
import ballerina.mcp._1.constants.function_types.getMcpServiceFromDispatcher;
import ballerina.mcp._1.constants.function_types.getProtocolVersionFromHeaders;
import ballerina.mcp._1.constants.function_types.getServiceConfiguration;
import ballerina.mcp._1.constants.function_types.getSessionIdFromHeaders;
import ballerina.mcp._1.constants.function_types.init;
import ballerina.mcp._1.constants.function_types.invokeAdvancedOnCallTool;
import ballerina.mcp._1.constants.function_types.invokeAdvancedOnListTools;
import ballerina.mcp._1.constants.function_types.invokeOnCallTool;
import ballerina.mcp._1.constants.function_types.invokeOnListTools;
import ballerina.mcp._1.constants.function_types.listToolsForRemoteFunctions;
import ballerina.mcp._1.constants.function_types.parseJsonRpcMessage;
import ballerina.mcp._1.constants.function_types.processServerResponse;
import ballerina.mcp._1.constants.function_types.selectProtocolVersion;
import ballerina.mcp._1.constants.function_types.setModule;
import ballerina.mcp._1.constants.function_types.toServerError;
import ballerina.mcp._1.constants.function_types.toToolExecutionError;
import ballerina.mcp._1.constants.function_types.trapListToolsFailure;
import ballerina.mcp._1.constants.function_types.validateProtocolVersionHeader;
import ballerina.mcp._1.constants.function_types.validateRequiredHeaders;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Maps a function name to the FunctionType held in the static field of a constant class with a
 * matching name. Only the names listed in the switch resolve. Any other name, including one that
 * differs only in case or spelling, ends in the error at the default branch. Adding a function
 * means adding both its constant class import and a case here; either one alone leaves the name
 * unresolvable.
 */
public class function_types {

    /**
     * Public entry point that adds nothing to the lookup: it returns exactly what getFunctionType0
     * returns or lets its ErrorValue pass up unchanged. A null functionName is not guarded here,
     * so it reaches the String switch below, which throws NullPointerException rather than the
     * ErrorValue of the default branch.
     */
    public static FunctionType getFunctionType(String functionName) {
        return getFunctionType0(functionName);
    }

    /**
     * Holds the name-to-field table as a String switch. Java matches String cases with equals
     * after a hash check, so matching is exact and case-sensitive, and "Init" or " init" fall
     * through to the default. Java also rejects duplicate case labels at compile time, so each of
     * the 68 names maps to exactly one class, and the order of the cases has no effect on which
     * one is chosen.
     */
    private static FunctionType getFunctionType0(String functionName) {
        // The padding between each label and its colon lies outside the string literal and plays
        // no part in matching; only the text inside the quotes is compared. The value returned is
        // the reference held by the field when the call runs, not a new object, so repeated
        // lookups of one name give the same object while that field is unchanged.
        switch (functionName) {
            // Names with and without a leading dollar sign are separate keys.
            // "$createJsonRpcError_id" returns jsonRpcErrorIdType, while "createJsonRpcError"
            // further down returns createJsonRpcErrorType from a different class, so dropping the
            // dollar sign selects another type instead of failing.
            case "$createJsonRpcError_id"                                                                                   :
                return $createJsonRpcError_id.jsonRpcErrorIdType;
            // A FunctionType field is not a compile-time constant, so reading it makes the JVM
            // initialize the owning class if that has not happened yet. The first lookup of a name
            // may therefore run that class's static initializer, and a lookup of one name never
            // initializes the classes behind the others.
            case "getSessionIdFromHeaders"                                                                                  :
                return getSessionIdFromHeaders.getSessionIdFromHeadersType;
            case "$StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers"                                    :
                return $StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers.sendRequestMessageHeadersType;
            case "$StreamableHttpClient_StreamableHttpClient_listTools_headers"                                             :
                return $StreamableHttpClient_StreamableHttpClient_listTools_headers.listToolsHeadersType;
            // The two rest-param filter entries read a field with the same name,
            // restParamFilterFuncType, but from two distinct classes chosen by the numeric suffix
            // in the key. The suffix in the label has to agree with the suffix of the class on the
            // return line for each key to reach its own type.
            case "$anonRestParamFilterFunc$_0"                                                                              :
                return $anonRestParamFilterFunc$_0.restParamFilterFuncType;
            case "$anonRestParamFilterFunc$_2"                                                                              :
                return $anonRestParamFilterFunc$_2.restParamFilterFuncType;
            case "$Listener_Listener_attach_name"                                                                           :
                return $Listener_Listener_attach_name.listenerAttachNameType;
            case "getServiceConfiguration"                                                                                  :
                return getServiceConfiguration.getServiceConfigurationType;
            // The ServiceConfiguration and StreamableHttpServiceConfiguration keys differ only by
            // prefix but map to different classes with different field names:
            // serviceConfigSessionModeType here, streamableSessionModeType below. Copying one
            // entry to make the other therefore means changing the label, the class and the field.
            case "$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode"                                             :
                return $ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode.serviceConfigSessionModeType;
            case "toServerError"                                                                                            :
                return toServerError.toServerErrorType;
            case "invokeAdvancedOnCallTool"                                                                                 :
                return invokeAdvancedOnCallTool.invokeAdvancedOnCallToolType;
            case "invokeOnCallTool"                                                                                         :
                return invokeOnCallTool.invokeOnCallToolType;
            // "determineEffectiveSessionMode" and "$determineEffectiveSessionMode_requestMethod"
            // are separate keys, reading determineEffectiveSessionModeType and
            // determineSessionModeRequestMethodType from two distinct classes.
            case "determineEffectiveSessionMode"                                                                            :
                return determineEffectiveSessionMode.determineEffectiveSessionModeType;
            case "$moduleInit"                                                                                              :
                return $moduleInit.moduleInitType;
            case "toToolExecutionError"                                                                                     :
                return toToolExecutionError.toToolExecutionErrorType;
            case "$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode"                  :
                return $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode.streamableSessionModeType;
            case "$moduleStart"                                                                                             :
                return $moduleStart.moduleStartType;
            case "parseJsonRpcMessage"                                                                                      :
                return parseJsonRpcMessage.parseJsonRpcMessageType;
            // This key and the longer $gen$ key below both end in taskSupport and mention
            // ToolExecution, yet they are separate labels resolving to separate classes. A lookup
            // must give the full label text to reach either one.
            case "$ToolExecution_$r$ToolExecution$r$taskSupport"                                                            :
                return $ToolExecution_$r$ToolExecution$r$taskSupport.toolExecutionTaskSupportType;
            case "getDispatcherService"                                                                                     :
                return getDispatcherService.getDispatcherServiceType;
            case "$callToolForRemoteFunctions_t"                                                                            :
                return $callToolForRemoteFunctions_t.callToolForRemoteFunctionsTType;
            case "$CallToolRequest_$r$CallToolRequest$r$method"                                                             :
                return $CallToolRequest_$r$CallToolRequest$r$method.callToolRequestMethodType;
            case "addMcpServiceToDispatcher"                                                                                :
                return addMcpServiceToDispatcher.addMcpServiceToDispatcherType;
            // For the $gen$ labels the string in the case differs from the imported class name:
            // the label uses ampersand separators where the class name uses underscores. Callers
            // must pass the label form. Passing "$gen$_0046_0060stop_0062", the class name,
            // matches no case and ends in the ErrorValue.
            case "$gen$&0046&0060stop&0062"                                                                                 :
                return $gen$_0046_0060stop_0062.genStopType;
            // This label also holds parentheses, spaces and an ampersand between words, and the
            // class name replaces all of them with underscores. The lookup key has to reproduce
            // the label exactly, spaces included, for this case to match.
            case "$gen$$r$(ballerina&0047mcp&00581&0058ToolExecution & readonly)$r$taskSupport"                             :
                return $gen$$r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport.genToolExecutionTaskSupportType;
            case "$StreamableHttpClient_StreamableHttpClient_callTool_headers"                                              :
                return $StreamableHttpClient_StreamableHttpClient_callTool_headers.callToolHeadersType;
            case "$createJsonRpcErrorResponse_id"                                                                           :
                return $createJsonRpcErrorResponse_id.jsonRpcErrorResponseIdType;
            case "extractResultFromMessageStream"                                                                           :
                return extractResultFromMessageStream.extractResultFromMessageStreamType;
            case "selectProtocolVersion"                                                                                    :
                return selectProtocolVersion.selectProtocolVersionType;
            case "getProtocolVersionFromHeaders"                                                                            :
                return getProtocolVersionFromHeaders.getProtocolVersionFromHeadersType;
            case "$StreamableHttpClient_StreamableHttpClient_initialize_headers"                                            :
                return $StreamableHttpClient_StreamableHttpClient_initialize_headers.initializeHeadersType;
            case "$InitializedNotification_$r$InitializedNotification$r$method"                                            :
                return $InitializedNotification_$r$InitializedNotification$r$method.initializedNotificationMethodType;
            // "listToolsForRemoteFunctions" and "$listToolsForRemoteFunctions_t" are distinct keys
            // reading listToolsForRemoteFunctionsType and listToolsForRemoteFunctionsTType. The
            // two field names differ by a single letter, so an edit to either entry has to keep
            // the T in the second.
            case "listToolsForRemoteFunctions"                                                                              :
                return listToolsForRemoteFunctions.listToolsForRemoteFunctionsType;
            case "$Session_Session_getWithType_targetType"                                                                  :
                return $Session_Session_getWithType_targetType.getWithTypeTargetType;
            // The key "init" resolves through a class itself named init and reads its initType
            // field. It is distinct from the "$gen$&0046&0060init&0062" key near the end, which
            // reads genInitType from another class.
            case "init"                                                                                                     :
                return init.initType;
            case "trapListToolsFailure"                                                                                     :
                return trapListToolsFailure.trapListToolsFailureType;
            case "$StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders"                :
                return $StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders.sendMessageAdditionalHeadersType;
            case "validateRequiredHeaders"                                                                                  :
                return validateRequiredHeaders.validateRequiredHeadersType;
            case "$AdvancedService_AdvancedService_onCallTool_session"                                                      :
                return $AdvancedService_AdvancedService_onCallTool_session.onCallToolSessionType;
            case "$ListToolsRequest_$r$ListToolsRequest$r$method"                                                           :
                return $ListToolsRequest_$r$ListToolsRequest$r$method.listToolsRequestMethodType;
            case "$moduleExecute"                                                                                           :
                return $moduleExecute.moduleExecuteType;
            // "createJsonRpcErrorResponse" and "$createJsonRpcErrorResponse_id" are likewise
            // separate keys backed by separate classes and fields. The same holds for the
            // createSessionNotFoundResponse pair further down.
            case "createJsonRpcErrorResponse"                                                                               :
                return createJsonRpcErrorResponse.createJsonRpcErrorResponseType;
            case "setModule"                                                                                                :
                return setModule.setModuleType;
            case "processServerResponse"                                                                                    :
                return processServerResponse.processServerResponseType;
            case "validateProtocolVersionHeader"                                                                            :
                return validateProtocolVersionHeader.validateProtocolVersionHeaderType;
            // As with the filter entries, both getVal entries read a field called getValFuncType,
            // and the numeric suffix of the key chooses which class's field is read. Suffixes 1
            // and 3 are the only ones present, so "$anonGetValFunc$_2" matches no case and throws.
            case "$anonGetValFunc$_1"                                                                                       :
                return $anonGetValFunc$_1.getValFuncType;
            case "$anonGetValFunc$_3"                                                                                       :
                return $anonGetValFunc$_3.getValFuncType;
            // The start entry follows the same spelling rule as the stop entry: the key keeps the
            // ampersand form while the class it reads from uses underscores.
            case "$gen$&0046&0060start&0062"                                                                                :
                return $gen$_0046_0060start_0062.genStartType;
            case "invokeOnListTools"                                                                                        :
                return invokeOnListTools.invokeOnListToolsType;
            case "$StreamableHttpListener_StreamableHttpListener_attach_name"                                               :
                return $StreamableHttpListener_StreamableHttpListener_attach_name.streamableListenerAttachNameType;
            case "$listToolsForRemoteFunctions_t"                                                                           :
                return $listToolsForRemoteFunctions_t.listToolsForRemoteFunctionsTType;
            case "$StreamableHttpClient_StreamableHttpClient_initialize_clientInfo"                                         :
                return $StreamableHttpClient_StreamableHttpClient_initialize_clientInfo.initializeClientInfoType;
            case "createJsonRpcError"                                                                                       :
                return createJsonRpcError.createJsonRpcErrorType;
            case "extractHeaderValues"                                                                                      :
                return extractHeaderValues.extractHeaderValuesType;
            case "extractResultFromMessage"                                                                                 :
                return extractResultFromMessage.extractResultFromMessageType;
            case "$determineEffectiveSessionMode_requestMethod"                                                             :
                return $determineEffectiveSessionMode_requestMethod.determineSessionModeRequestMethodType;
            case "getMcpServiceFromDispatcher"                                                                              :
                return getMcpServiceFromDispatcher.getMcpServiceFromDispatcherType;
            case "$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig"                                              :
                return $ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig.serviceConfigurationHttpConfigType;
            case "$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig"                   :
                return $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig.streamableHttpConfigType;
            case "createSessionNotFoundResponse"                                                                            :
                return createSessionNotFoundResponse.createSessionNotFoundResponseType;
            case "$StreamableHttpClient_StreamableHttpClient_initialize_capabilities"                                       :
                return $StreamableHttpClient_StreamableHttpClient_initialize_capabilities.initializeCapabilitiesType;
            case "$createSessionNotFoundResponse_id"                                                                        :
                return $createSessionNotFoundResponse_id.sessionNotFoundResponseIdType;
            case "$InitializeRequest_$r$InitializeRequest$r$method"                                                         :
                return $InitializeRequest_$r$InitializeRequest$r$method.initializeRequestMethodType;
            // Same pattern as the list-tools pair. The plain key returns
            // callToolForRemoteFunctionsType, while "$callToolForRemoteFunctions_t" earlier
            // returns callToolForRemoteFunctionsTType.
            case "callToolForRemoteFunctions"                                                                               :
                return callToolForRemoteFunctions.callToolForRemoteFunctionsType;
            // This is the last of the three $gen$ entries; like the start and stop entries, its
            // label keeps the ampersand spelling while the imported class uses underscores.
            case "$gen$&0046&0060init&0062"                                                                                 :
                return $gen$_0046_0060init_0062.genInitType;
            // The two lambda entries share the field name lambdaType and differ only in the class
            // picked by the key's suffix. "$lambda$_0" and "$lambda$_1" therefore return fields of
            // different classes, and "$lambda$_2" falls to the default.
            case "$lambda$_0"                                                                                               :
                return $lambda$_0.lambdaType;
            case "$lambda$_1"                                                                                               :
                return $lambda$_1.lambdaType;
            case "invokeAdvancedOnListTools"                                                                                :
                return invokeAdvancedOnListTools.invokeAdvancedOnListToolsType;
            // Any non-null name not listed above lands here, including strings that differ from a
            // key only in case, spacing, a dollar sign or separator spelling. Example:
            // getFunctionType("Init") matches no case and throws an ErrorValue with message "No
            // such function type: Init".
            default                                                                                                         :
                // The message is built by plain concatenation and wrapped by
                // StringUtils.fromString into a Ballerina string before the error is built.
                // ErrorValue is thrown from a method with no throws clause, so it is unchecked and
                // passes up through getFunctionType to whoever made the lookup; nothing here
                // catches it or returns a fallback type.
                throw new ErrorValue(StringUtils.fromString("No such function type: " + functionName));
        }
    }
}
