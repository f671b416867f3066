/*
 * Resolves a type from an integer hash supplied by the caller. The public getAnonType passes the
 * call to a private switch, which maps each known hash to the get() result of one imported class.
 * Those classes come from the record_types, union_types, error_types, object_types and
 * constants.type_ref_types packages. No state is kept between calls, and no call order is needed.
 * A hash with no matching case raises an ErrorValue that names the caller's typeName, which is
 * used for nothing else.
 */
package ballerina.mcp._1.types;

import ballerina.mcp._1.types.error_types.$anonIntersectionErrorType$_0;
import ballerina.mcp._1.types.error_types.$anonIntersectionErrorType$_1;
import ballerina.mcp._1.types.error_types.$anonIntersectionErrorType$_2;
import ballerina.mcp._1.types.object_types.$anonType$SessionEntry$_0;
import ballerina.mcp._1.types.record_types.JsonRpcErrorRecord;
import ballerina.mcp._1.types.record_types.MetaParamsNotificationRecord;
import ballerina.mcp._1.types.record_types.ElicitationClientCapabilitiesRecord;
import ballerina.mcp._1.types.record_types.ElicitationRequestsTasksClientCapabilitiesRecord;
import ballerina.mcp._1.types.record_types.$anonType$params$InitializeRequest$_0;
import ballerina.mcp._1.types.record_types.$anonType$params$Notification$_0;
import ballerina.mcp._1.types.record_types.$anonType$prompts$ServerCapabilities$_0;
import ballerina.mcp._1.types.record_types.$anonType$requests$tasks$ClientCapabilities$_0;
import ballerina.mcp._1.types.record_types.$anonType$requests$tasks$ServerCapabilities$_0;
import ballerina.mcp._1.types.record_types.$anonType$resources$ServerCapabilities$_0;
import ballerina.mcp._1.types.record_types.$anonType$return$getNextSseEvent$_0;
import ballerina.mcp._1.types.record_types.$anonType$return$next$_0;
import ballerina.mcp._1.types.record_types.SamplingClientCapabilitiesType;
import ballerina.mcp._1.types.record_types.SamplingRequestsTasksClientCapabilitiesType;
import ballerina.mcp._1.types.record_types.TaskCallToolParamsType;
import ballerina.mcp._1.types.record_types.TasksClientCapabilitiesType;
import ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.JsonRpcErrorRecordReadonly;
import ballerina.mcp._1.types.record_types.MetaResultRecordReadonly;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058$anonType$params$Notification$_0___readonly_;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058$anonType$prompts$ServerCapabilities$_0___readonly_;
import ballerina.mcp._1.types.record_types.RequestsTasksServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058$anonType$resources$ServerCapabilities$_0___readonly_;
import ballerina.mcp._1.types.record_types.TaskCallToolParamsReadonlyType;
import ballerina.mcp._1.types.record_types.TasksServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.union_types.$anonType$ACCEPT_HEADER$_0;
import ballerina.mcp._1.types.union_types.$anonType$AUTO$_0;
import ballerina.mcp._1.types.union_types.$anonType$CONTENT_TYPE_HEADER$_0;
import ballerina.mcp._1.types.union_types.$anonType$CONTENT_TYPE_JSON$_0;
import ballerina.mcp._1.types.union_types.$anonType$CONTENT_TYPE_SSE$_0;
import ballerina.mcp._1.types.union_types.$anonType$JSONRPC_VERSION$_0;
import ballerina.mcp._1.types.union_types.$anonType$LATEST_PROTOCOL_VERSION$_0;
import ballerina.mcp._1.types.union_types.$anonType$NOTIFICATION_INITIALIZED$_0;
import ballerina.mcp._1.types.union_types.$anonType$PROTOCOL_VERSION_HEADER$_0;
import ballerina.mcp._1.types.union_types.$anonType$REQUEST_CALL_TOOL$_0;
import ballerina.mcp._1.constants.type_ref_types.$anonType$REQUEST_INITIALIZE$_0;
import ballerina.mcp._1.constants.type_ref_types.$anonType$REQUEST_LIST_TOOLS$_0;
import ballerina.mcp._1.types.union_types.$anonType$SESSION_ID_HEADER$_0;
import ballerina.mcp._1.types.union_types.$anonType$STATEFUL$_0;
import ballerina.mcp._1.constants.type_ref_types.$anonType$STATELESS$_0;
import ballerina.mcp._1.constants.type_ref_types.$anonType$TASK_SUPPORT_FORBIDDEN$_0;
import ballerina.mcp._1.constants.type_ref_types.$anonType$TASK_SUPPORT_OPTIONAL$_0;
import ballerina.mcp._1.constants.type_ref_types.$anonType$TASK_SUPPORT_REQUIRED$_0;
import ballerina.mcp._1.types.union_types.ServerResponseError;
import ballerina.mcp._1.types.union_types.StreamError;
import ballerina.mcp._1.types.union_types.StreamableHttpTransportError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Looks up the module's anonymous types by their hash.
 *
 */
public class anon_types {

    /**
     * Public entry point that adds no logic of its own, so the returned Type and any ErrorValue
     * come straight from getAnonType0. For example, getAnonType(32937937, "any") returns
     * $anonType$JSONRPC_VERSION$_0.get() whatever name is passed.
     */
    public static Type getAnonType(int typeHash, String typeName) {
        return getAnonType0(typeHash, typeName);
    }

    /**
     * Only typeHash decides the result; typeName plays no part in the lookup. A correct hash with
     * a wrong name still resolves, and a wrong hash fails even with a correct name.
     */
    private static Type getAnonType0(int typeHash, String typeName) {
        // Every case returns, so nothing falls through, and the order of the cases does not change
        // which one matches. Case constants must stay distinct because Java rejects a duplicate
        // label at compile time, so two types cannot share one hash here.
        switch (typeHash) {
            // typeHash is a signed int, so negative hashes such as -152703418 below are ordinary
            // keys. The switch matches exact values only; there are no ranges and no default
            // branch.
            case 1068185512 :
                return ToolsRequestsTasksServerCapabilitiesType.get();
            case -152703418 :
                return $anonType$prompts$ServerCapabilities$_0.get();
            case 1119155740 :
                return $anonType$SESSION_ID_HEADER$_0.get();
            case 1790791321 :
                return MetaResultRecordReadonly.get();
            case 902138211 :
                return SamplingClientCapabilitiesType.get();
            case -349293838 :
                return $anonIntersectionErrorType$_1.get();
            case 2101043162 :
                return ElicitationClientCapabilitiesRecord.get();
            case -1309031378 :
                return $anonType$requests$tasks$ServerCapabilities$_0.get();
            case 599270670 :
                return $anonIntersectionErrorType$_2.get();
            case 739853195 :
                return TasksServerCapabilitiesReadonlyType.get();
            case 1483886264 :
                return $anonType$NOTIFICATION_INITIALIZED$_0.get();
            // This ___readonly_ class has its own hash, separate from the -152703418 entry for
            // $anonType$prompts$ServerCapabilities$_0. A lookup with either hash therefore never
            // returns the other class.
            case -1566237712 :
                return _ballerina_0047mcp_00581_0058$anonType$prompts$ServerCapabilities$_0___readonly_.get();
            case -1089688369 :
                return MetaParamsNotificationRecord.get();
            case -17881845 :
                return $anonType$PROTOCOL_VERSION_HEADER$_0.get();
            case -784537944 :
                return $anonType$params$InitializeRequest$_0.get();
            case -128025457 :
                return ServerResponseError.get();
            case 2114779696 :
                return $anonType$CONTENT_TYPE_SSE$_0.get();
            case -1097826416 :
                return TaskCallToolParamsType.get();
            case 882627425 :
                return $anonType$SessionEntry$_0.get();
            // This class is imported from constants.type_ref_types, not from types.union_types
            // like the header entries around it. The switch treats both packages alike because it
            // only calls get().
            case 1327868081 :
                return $anonType$REQUEST_INITIALIZE$_0.get();
            case -2051609287 :
                return $anonType$ACCEPT_HEADER$_0.get();
            case 1124700725 :
                return SamplingRequestsTasksClientCapabilitiesType.get();
            case -385805629 :
                return $anonType$resources$ServerCapabilities$_0.get();
            case -1684938938 :
                return ElicitationRequestsTasksClientCapabilitiesRecord.get();
            case 1066576114 :
                return $anonType$AUTO$_0.get();
            case -899788198 :
                return $anonType$CONTENT_TYPE_JSON$_0.get();
            case 671715512 :
                return $anonType$return$next$_0.get();
            case -1619008465 :
                return $anonType$REQUEST_LIST_TOOLS$_0.get();
            case -1600869268 :
                return $anonType$TASK_SUPPORT_FORBIDDEN$_0.get();
            case -176863243 :
                return $anonType$STATEFUL$_0.get();
            case -1170988497 :
                return TasksClientCapabilitiesType.get();
            // Trace: getAnonType(75396135, ...) reaches this case and returns
            // StreamableHttpTransportError.get(). Nothing in this class stores the value, so get()
            // runs again on every lookup.
            case 75396135 :
                return StreamableHttpTransportError.get();
            case 1354894720 :
                return JsonRpcErrorRecord.get();
            case -1627565457 :
                return $anonType$REQUEST_CALL_TOOL$_0.get();
            case -2056785745 :
                return RequestsTasksServerCapabilitiesReadonlyType.get();
            case 62476750 :
                return $anonIntersectionErrorType$_0.get();
            case -1423149965 :
                return $anonType$CONTENT_TYPE_HEADER$_0.get();
            case 31568253 :
                return $anonType$LATEST_PROTOCOL_VERSION$_0.get();
            case -248039117 :
                return StreamError.get();
            case -774765380 :
                return $anonType$requests$tasks$ClientCapabilities$_0.get();
            case -541052319 :
                return $anonType$TASK_SUPPORT_OPTIONAL$_0.get();
            case -1067320432 :
                return TaskCallToolParamsReadonlyType.get();
            case -518134754 :
                return $anonType$params$Notification$_0.get();
            case 2091073796 :
                return _ballerina_0047mcp_00581_0058$anonType$params$Notification$_0___readonly_.get();
            case -1769787251 :
                return _ballerina_0047mcp_00581_0058$anonType$resources$ServerCapabilities$_0___readonly_.get();
            case -1688905214 :
                return $anonType$TASK_SUPPORT_REQUIRED$_0.get();
            case 32937937 :
                return $anonType$JSONRPC_VERSION$_0.get();
            case 438775380 :
                return JsonRpcErrorRecordReadonly.get();
            case 1451511414 :
                return $anonType$return$getNextSseEvent$_0.get();
            case 452960911 :
                return TasksServerCapabilitiesType.get();
            case -1182807845 :
                return $anonType$STATELESS$_0.get();
            // To add a type, import its class and add a case with its hash here. Without that
            // case, a lookup of the hash skips every label and reaches the throw below.
            case -1733069856 :
                return ToolsRequestsTasksServerCapabilitiesReadonlyType.get();
        }
        // Reached only when no case equals typeHash. The message adds the caller's typeName by
        // string concatenation, so a null name reads "No such type: null". The method declares no
        // throws clause, so ErrorValue must be an unchecked exception, and callers receive it
        // without declaring it.
        throw new ErrorValue(StringUtils.fromString("No such type: " + typeName));
    }
}
