/*
 * Maps a record type name to a newly built runtime record value. The public entry point passes the
 * name to a first string switch, whose default hands it to a second switch, whose default raises
 * an error. Each case pairs one value class with the type descriptor returned by a static get() on
 * the matching type class, and builds the value against that descriptor. Keys come in three forms:
 * bare names for named records, parenthesised '& readonly' intersections, and the full structural
 * text of anonymous record types. No state is shared, and each call depends only on the string
 * passed in.
 */
package ballerina.mcp._1.creators;

import ballerina.mcp._1.types.record_types.EmptyReadonlyRecord8;
import ballerina.mcp._1.types.record_types.EnabledFlagRecord;
import ballerina.mcp._1.types.record_types.HttpClientConfigRecord;
import ballerina.mcp._1.types.record_types.JsonRpcRequestRecord;
import ballerina.mcp._1.types.record_types.OpenStringRecord11;
import ballerina.mcp._1.types.record_types.ToolsRecord7;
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
import ballerina.mcp._1.types.record_types.Annotations;
import ballerina.mcp._1.types.record_types.AudioContent;
import ballerina.mcp._1.types.record_types.BaseMetadata;
import ballerina.mcp._1.types.record_types.BlobResourceContents;
import ballerina.mcp._1.types.record_types.CallToolParams;
import ballerina.mcp._1.types.record_types.CallToolRequest;
import ballerina.mcp._1.types.record_types.CallToolResult;
import ballerina.mcp._1.types.record_types.ClientCapabilities;
import ballerina.mcp._1.types.record_types.EmbeddedResource;
import ballerina.mcp._1.types.record_types.Icon;
import ballerina.mcp._1.types.record_types.Icons;
import ballerina.mcp._1.types.record_types.ImageContent;
import ballerina.mcp._1.types.record_types.Implementation;
import ballerina.mcp._1.types.record_types.InitializeRequest;
import ballerina.mcp._1.types.record_types.InitializeResult;
import ballerina.mcp._1.types.record_types.InitializedNotification;
import ballerina.mcp._1.types.record_types.JsonRpcError;
import ballerina.mcp._1.types.record_types.JsonRpcNotification;
import ballerina.mcp._1.types.record_types.JsonRpcRequest;
import ballerina.mcp._1.types.record_types.JsonRpcResponse;
import ballerina.mcp._1.types.record_types.JsonSchema;
import ballerina.mcp._1.types.record_types.ListToolsRequest;
import ballerina.mcp._1.types.record_types.ListToolsResult;
import ballerina.mcp._1.types.record_types.ListenerConfiguration;
import ballerina.mcp._1.types.record_types.McpToolConfig;
import ballerina.mcp._1.types.record_types.Meta;
import ballerina.mcp._1.types.record_types.Notification;
import ballerina.mcp._1.types.record_types.PaginatedRequest;
import ballerina.mcp._1.types.record_types.PaginatedResult;
import ballerina.mcp._1.types.record_types.Request;
import ballerina.mcp._1.types.record_types.RequestParams;
import ballerina.mcp._1.types.record_types.Resource;
import ballerina.mcp._1.types.record_types.ResourceContents;
import ballerina.mcp._1.types.record_types.ResourceLink;
import ballerina.mcp._1.types.record_types.Result;
import ballerina.mcp._1.types.record_types.ServerCapabilities;
import ballerina.mcp._1.types.record_types.ServerOptions;
import ballerina.mcp._1.types.record_types.ServiceConfiguration;
import ballerina.mcp._1.types.record_types.StreamableHttpClientTransportConfig;
import ballerina.mcp._1.types.record_types.StreamableHttpServiceConfiguration;
import ballerina.mcp._1.types.record_types.TextContent;
import ballerina.mcp._1.types.record_types.TextResourceContents;
import ballerina.mcp._1.types.record_types.ToolAnnotations;
import ballerina.mcp._1.types.record_types.ToolDefinition;
import ballerina.mcp._1.types.record_types.ToolExecution;
import ballerina.mcp._1.types.record_types.JsonRpcErrorRecordReadonly;
import ballerina.mcp._1.types.record_types.MetaResultRecordReadonly;
import ballerina.mcp._1.types.record_types.MetaParamsNotificationRecordReadonly;
import ballerina.mcp._1.types.record_types.ArgumentsCallToolParamsRecordReadonly;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058$anonType$params$Notification$_0___readonly_;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058$anonType$prompts$ServerCapabilities$_0___readonly_;
import ballerina.mcp._1.types.record_types.RequestsTasksServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058$anonType$resources$ServerCapabilities$_0___readonly_;
import ballerina.mcp._1.types.record_types.TaskCallToolParamsReadonlyType;
import ballerina.mcp._1.types.record_types.TasksServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.record_types.ToolsServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.record_types.ToolsRequestsTasksServerCapabilitiesReadonlyType;
import ballerina.mcp._1.types.record_types.AnnotationsReadonly;
import ballerina.mcp._1.types.record_types.AudioContentReadonly;
import ballerina.mcp._1.types.record_types.BlobResourceContentsReadonly;
import ballerina.mcp._1.types.record_types.CallToolParamsReadonly;
import ballerina.mcp._1.types.record_types.CallToolResultReadonly;
import ballerina.mcp._1.types.record_types.EmbeddedResourceReadonly;
import ballerina.mcp._1.types.record_types.IconReadonly;
import ballerina.mcp._1.types.record_types.ImageContentReadonly;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058Implementation___readonly_;
import ballerina.mcp._1.types.record_types.InitializeResultReadonly;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058JsonRpcError___readonly_;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058JsonSchema___readonly_;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058ListToolsResult___readonly_;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058Meta___readonly_;
import ballerina.mcp._1.types.record_types.NotificationReadonly;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058RequestParams___readonly_;
import ballerina.mcp._1.types.record_types.RequestReadonly;
import ballerina.mcp._1.types.record_types.ResourceLinkReadonly;
import ballerina.mcp._1.types.record_types.ServerCapabilitiesReadonly;
import ballerina.mcp._1.types.record_types.TextContentReadonly;
import ballerina.mcp._1.types.record_types.TextResourceContentsReadonly;
import ballerina.mcp._1.types.record_types.ToolAnnotationsReadonly;
import ballerina.mcp._1.types.record_types.ToolDefinitionReadonly;
import ballerina.mcp._1.types.record_types.ToolExecutionReadonly;
import ballerina.mcp._1.values.$EnabledFlagRecord;
import ballerina.mcp._1.values.$EmptyReadonlyRecord8;
import ballerina.mcp._1.values.$HttpClientConfigRecord;
import ballerina.mcp._1.values.$JsonRpcRequestRecord;
import ballerina.mcp._1.values.$OpenStringRecord11;
import ballerina.mcp._1.values.$ToolsRecord7;
import ballerina.mcp._1.values.$ErrorJsonRpcErrorType;
import ballerina.mcp._1.values.$MetaParamsNotificationType;
import ballerina.mcp._1.values.$ParamsInitializeRequestType;
import ballerina.mcp._1.values.$ParamsNotificationType;
import ballerina.mcp._1.values.$PromptsServerCapabilitiesType;
import ballerina.mcp._1.values.$ResourcesServerCapabilitiesType;
import ballerina.mcp._1.values.$ReturnGetNextSseEventType;
import ballerina.mcp._1.values.$ReturnNextType;
import ballerina.mcp._1.values.$AudioContent;
import ballerina.mcp._1.values.$BaseMetadata;
import ballerina.mcp._1.values.$BlobResourceContents;
import ballerina.mcp._1.values.$CallToolParams;
import ballerina.mcp._1.values.$CallToolRequest;
import ballerina.mcp._1.values.$CallToolResult;
import ballerina.mcp._1.values.$EmbeddedResource;
import ballerina.mcp._1.values.$ImageContent;
import ballerina.mcp._1.values.$InitializeRequest;
import ballerina.mcp._1.values.$InitializeResult;
import ballerina.mcp._1.values.$InitializedNotification;
import ballerina.mcp._1.values.$JsonRpcError;
import ballerina.mcp._1.values.$JsonRpcNotification;
import ballerina.mcp._1.values.$JsonRpcRequest;
import ballerina.mcp._1.values.$JsonRpcResponse;
import ballerina.mcp._1.values.$JsonSchema;
import ballerina.mcp._1.values.$ListToolsRequest;
import ballerina.mcp._1.values.$ListToolsResult;
import ballerina.mcp._1.values.$ListenerConfiguration;
import ballerina.mcp._1.values.$McpToolConfig;
import ballerina.mcp._1.values.$Meta;
import ballerina.mcp._1.values.$Notification;
import ballerina.mcp._1.values.$PaginatedRequest;
import ballerina.mcp._1.values.$PaginatedResult;
import ballerina.mcp._1.values.$Request;
import ballerina.mcp._1.values.$RequestParams;
import ballerina.mcp._1.values.$Resource;
import ballerina.mcp._1.values.$ResourceContents;
import ballerina.mcp._1.values.$ResourceLink;
import ballerina.mcp._1.values.$Result;
import ballerina.mcp._1.values.$ServerCapabilities;
import ballerina.mcp._1.values.$ServerOptions;
import ballerina.mcp._1.values.$ServiceConfiguration;
import ballerina.mcp._1.values.$StreamableHttpClientTransportConfig;
import ballerina.mcp._1.values.$StreamableHttpServiceConfiguration;
import ballerina.mcp._1.values.$TextContent;
import ballerina.mcp._1.values.$TextResourceContents;
import ballerina.mcp._1.values.$ToolAnnotations;
import ballerina.mcp._1.values.$ToolDefinition;
import ballerina.mcp._1.values.$ToolExecution;
import ballerina.mcp._1.values.$ReadonlyErrorJsonRpcErrorType;
import ballerina.mcp._1.values.$ReadonlyMetaResultType;
import ballerina.mcp._1.values.$ReadonlyMetaParamsNotificationType;
import ballerina.mcp._1.values.$ReadonlyArgumentsCallToolParamsType;
import ballerina.mcp._1.values.$ReadonlyParamsNotificationType;
import ballerina.mcp._1.values.$ReadonlyPromptsServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyResourcesServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyToolsServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyAudioContent;
import ballerina.mcp._1.values.$ReadonlyBlobResourceContents;
import ballerina.mcp._1.values.$ReadonlyEmbeddedResource;
import ballerina.mcp._1.values.$ReadonlyImageContent;
import ballerina.mcp._1.values.$ReadonlyInitializeResult;
import ballerina.mcp._1.values.$ReadonlyJsonRpcError;
import ballerina.mcp._1.values.$ReadonlyListToolsResult;
import ballerina.mcp._1.values.$ReadonlyNotification;
import ballerina.mcp._1.values.$ReadonlyRequestParams;
import ballerina.mcp._1.values.$ReadonlyRequest;
import ballerina.mcp._1.values.$ReadonlyTextContent;
import ballerina.mcp._1.values.$ReadonlyTextResourceContents;
import ballerina.mcp._1.values.$ReadonlyToolAnnotations;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * A module containing a set of creators for the values of Record.
 *
 */
public class records {

    /**
     * Public entry point for building a record value by type name. It adds no logic of its own and
     * returns whatever the chained switches produce, so a caller gets either a new MapValue or an
     * ErrorValue thrown for an unknown name. A null name is not guarded here and reaches a Java
     * string switch, which throws NullPointerException.
     */
    public static MapValue<String, Object> createRecordValue(String recordName) {
        return createRecordValue0(recordName);
    }

    /**
     * First lookup table. Matching is exact String equality, so a key must be reproduced character
     * for character, including spaces, the '{|' and '|}' delimiters, the '?' on optional fields
     * and any module qualifier. For example, 'record {|boolean enabled;|}' without the inner
     * spaces would miss and fall through. Every branch returns a fresh instance built with new, so
     * two calls with the same name never share an object.
     */
    private static MapValue<String, Object> createRecordValue0(String recordName) {
        // Java compiles a string switch to a hash lookup followed by equals, so the order of cases
        // does not decide which one wins. A key written twice in the same switch is rejected at
        // compile time, but a key placed in both this switch and the second one would leave the
        // second copy unreachable.
        switch (recordName) {
            // Keys of the form '(module:Name & readonly)' name the readonly intersection of a
            // record and are paired with descriptors from the Readonly or '___readonly_' type
            // classes. They build a different value from the bare key of the same record: this key
            // yields the schema ServerCapabilitiesReadonly class, while the bare
            // 'ServerCapabilities' key further down yields $ServerCapabilities.
            case "(ballerina/mcp:1:ServerCapabilities & readonly)":
                return new ballerina.mcp.schema.values.ServerCapabilitiesReadonly<>(ServerCapabilitiesReadonly.get());
            case "(ballerina/mcp:1:InitializeResult & readonly)":
                return new $ReadonlyInitializeResult<>(InitializeResultReadonly.get());
            // Bare keys such as 'BaseMetadata' carry no module prefix, so a name written as
            // 'ballerina/mcp:1:BaseMetadata' would not match this case.
            case "BaseMetadata":
                return new $BaseMetadata<>(BaseMetadata.get());
            // This readonly key builds the same schema RequestsTasksServerCapabilities class that
            // the mutable structural key with a tools field uses below. Only the descriptor passed
            // to the constructor, readonly here and mutable there, tells the two results apart.
            case "(ballerina/mcp:1:$anonType$requests$tasks$ServerCapabilities$_0 & readonly)":
                return new ballerina.mcp.schema.values.RequestsTasksServerCapabilities<>
                        (RequestsTasksServerCapabilitiesReadonlyType.get());
            case "JsonSchema":
                return new $JsonSchema<>(JsonSchema.get());
            case "Result":
                return new $Result<>(Result.get());
            // Value classes that are not imported must be written fully qualified. Several of them
            // share a simple name with an imported type class, such as Implementation, Icon,
            // Annotations and ServerCapabilitiesReadonly, so the qualified name is what keeps the
            // value class and the descriptor class apart in one expression.
            case "(ballerina/mcp:1:Implementation & readonly)":
                return new ballerina.mcp.schema.values.ImplementationReadonly<>(_ballerina_0047mcp_00581_0058Implementation___readonly_.get());
            // Structural keys spell out an anonymous record type in full, here one whose optional
            // sampling and elicitation fields are themselves records with an 'anydata...' rest
            // field. The two literal pieces are joined with a leading space on the second piece,
            // and dropping that space would change the key and send lookups to the error branch.
            case "record {| record {| map<anydata> createMessage?; anydata...; |} sampling?;" +
                    " record {| map<anydata> create?; anydata...; |} elicitation?; anydata...; |}":
                return new ballerina.mcp.schema.values.RequestsTasksClientCapabilities<>
                        ($anonType$requests$tasks$ClientCapabilities$_0.get());
            case "ListenerConfiguration":
                return new $ListenerConfiguration<>(ListenerConfiguration.get());
            // This key embeds a versioned module qualifier on its field type, while the '&
            // readonly' keys use the shorter 'ballerina/mcp:1' prefix. A caller must pass the
            // qualifier in exactly the form written here.
            case "record {| ballerina/mcp:1.3.0:JsonRpcMessage value; |}":
                return new $ReturnNextType<>($anonType$return$next$_0.get());
            // The inner record here has only an 'anydata...' rest field. That same inner text on
            // its own, 'record {| anydata...; |}', is a separate key further down that maps to a
            // different value class, so text nested inside one key never matches a shorter key.
            case "record {| record {| anydata...; |} _meta?; anydata...; |}":
                return new $ParamsNotificationType<>($anonType$params$Notification$_0.get());
            case "StreamableHttpServiceConfiguration":
                return new $StreamableHttpServiceConfiguration<>(StreamableHttpServiceConfiguration.get());
            case "Request":
                return new $Request<>(Request.get());
            // This text also appears nested inside the two larger structural keys that follow, but
            // it matches only when passed on its own. It uses the mutable descriptor, while the
            // tools readonly key near the end of this switch reuses the same value class with the
            // readonly descriptor.
            case "record {| map<anydata> call?; anydata...; |}":
                return new ballerina.mcp._1.values.ToolsRequestsTasksServerCapabilities<>
                        (ToolsRequestsTasksServerCapabilitiesType.get());
            case "record {| record {| map<anydata> call?; anydata...; |} tools?; anydata...; |}":
                return new ballerina.mcp.schema.values.RequestsTasksServerCapabilities<>
                        ($anonType$requests$tasks$ServerCapabilities$_0.get());
            case "JsonRpcNotification":
                return new $JsonRpcNotification<>(JsonRpcNotification.get());
            // Readonly keys for anonymous records keep the generated '$anonType$...' name inside
            // the parentheses, so they are matched by that name rather than by structure.
            case "(ballerina/mcp:1:$anonType$_meta$params$Notification$_0 & readonly)":
                return new $ReadonlyMetaParamsNotificationType<>(MetaParamsNotificationRecordReadonly.get());
            case "JsonRpcRequest":
                return new $JsonRpcRequest<>(JsonRpcRequest.get());
            // This is the longest key: a field list in which each field type carries the http
            // module's qualifier, split over many concatenated literals that each start with a
            // space after the first. The whole string must match exactly, so any change to field
            // order, optional markers, nullable markers or spacing in the type text means this
            // branch is no longer reached.
            case "record {| never sessionId?; ballerina/http:2.16.6:ClientSecureSocket? secureSocket;" +
                    " ballerina/http:2.16.6:HttpVersion httpVersion;" +
                    " ballerina/http:2.16.6:ClientHttp1Settings http1Settings;" +
                    " ballerina/http:2.16.6:ClientHttp2Settings http2Settings; decimal timeout; string forwarded;" +
                    " ballerina/http:2.16.6:FollowRedirects? followRedirects;" +
                    " ballerina/http:2.16.6:PoolConfiguration? poolConfig; ballerina/http:2.16.6:CacheConfig cache;" +
                    " ballerina/http:2.16.6:Compression compression;" +
                    " ballerina/http:2.16.6:ClientAuthConfig? auth;" +
                    " ballerina/http:2.16.6:CircuitBreakerConfig? circuitBreaker;" +
                    " ballerina/http:2.16.6:RetryConfig? retryConfig;" +
                    " ballerina/http:2.16.6:CookieConfig? cookieConfig;" +
                    " ballerina/http:2.16.6:ResponseLimitConfigs responseLimits;" +
                    " ballerina/http:2.16.6:ProxyConfig? proxy; boolean validation;" +
                    " ballerina/http:2.16.6:ClientSocketConfig socketConfig; boolean laxDataBinding; |}":
                return new $HttpClientConfigRecord<>(HttpClientConfigRecord.get());
            // This key and the later key with form and url fields both have two optional
            // map<anydata> fields and an anydata rest field. They map to different value classes
            // because only the field names differ.
            case "record {| map<anydata> context?; map<anydata> tools?; anydata...; |}":
                return new ballerina.mcp.schema.values.SamplingClientCapabilities<>
                        (SamplingClientCapabilitiesType.get());
            case "(ballerina/mcp:1:CallToolParams & readonly)":
                return new ballerina.mcp.schema.values.CallToolParamsReadonly<>(CallToolParamsReadonly.get());
            case "(ballerina/mcp:1:ImageContent & readonly)":
                return new $ReadonlyImageContent<>(ImageContentReadonly.get());
            case "PaginatedResult":
                return new $PaginatedResult<>(PaginatedResult.get());
            case "InitializedNotification":
                return new $InitializedNotification<>(InitializedNotification.get());
            // Compare this key with the one that has a create field. Both are one optional
            // map<anydata> field plus an anydata rest field, so only the name 'createMessage'
            // versus 'create' selects the branch.
            case "record {| map<anydata> createMessage?; anydata...; |}":
                return new ballerina.mcp._1.values.SamplingRequestsCapabilities<>
                        (SamplingRequestsTasksClientCapabilitiesType.get());
            // This key contains the full text of the earlier key with a tools field as its
            // requests field. A match yields the TasksServerCapabilities class with the mutable
            // descriptor, and the matching '& readonly' key further down reuses this class with a
            // readonly descriptor.
            case "record {| map<anydata> list?; map<anydata> cancel?;" +
                    " record {| record {| map<anydata> call?; anydata...; |} tools?; anydata...; |} requests?;" +
                    " anydata...; |}":
                return new ballerina.mcp._1.values.TasksServerCapabilities<>(TasksServerCapabilitiesType.get());
            // A name that adds 'boolean subscribe?;' before listChanged is a different key further
            // down. String matching does no subtype or subset check, so the two records never
            // stand in for each other.
            case "record {| boolean listChanged?; anydata...; |}":
                return new $PromptsServerCapabilitiesType<>($anonType$prompts$ServerCapabilities$_0.get());
            case "record {| map<anydata> create?; anydata...; |}":
                return new ballerina.mcp.schema.values.ElicitationTasksClientCapabilities<>
                        (ElicitationRequestsTasksClientCapabilitiesRecord.get());
            case "(ballerina/mcp:1:JsonRpcError & readonly)":
                return new $ReadonlyJsonRpcError<>(_ballerina_0047mcp_00581_0058JsonRpcError___readonly_.get());
            case "(ballerina/mcp:1:ToolDefinition & readonly)":
                return new ballerina.mcp.schema.values.ToolDefinitionReadonly<>(ToolDefinitionReadonly.get());
            // The bare JsonRpcError key and its readonly key just above build different classes,
            // $JsonRpcError and $ReadonlyJsonRpcError, each with its own descriptor.
            case "JsonRpcError":
                return new $JsonRpcError<>(JsonRpcError.get());
            case "BlobResourceContents":
                return new $BlobResourceContents<>(BlobResourceContents.get());
            case "(ballerina/mcp:1:$anonType$params$Notification$_0 & readonly)":
                return new $ReadonlyParamsNotificationType<>(_ballerina_0047mcp_00581_0058$anonType$params$Notification$_0___readonly_.get());
            case "(ballerina/mcp:1:EmbeddedResource & readonly)":
                return new $ReadonlyEmbeddedResource<>(EmbeddedResourceReadonly.get());
            case "(ballerina/mcp:1:AudioContent & readonly)":
                return new $ReadonlyAudioContent<>(AudioContentReadonly.get());
            case "AudioContent":
                return new $AudioContent<>(AudioContent.get());
            // Worked example: the name 'record {| boolean enabled; |}' hashes to this case, equals
            // succeeds, and a new $EnabledFlagRecord is built from EnabledFlagRecord.get(). The
            // same text with the field marked optional, 'boolean enabled?;', matches nothing in
            // either switch and ends in the error.
            case "record {| boolean enabled; |}":
                return new $EnabledFlagRecord<>(EnabledFlagRecord.get());
            // This key and the earlier tasks key share the 'list' and 'cancel' fields and the
            // trailing rest field, and differ only in the nested requests record. The text after
            // 'requests' therefore decides between the TasksClientCapabilities and
            // TasksServerCapabilities classes.
            case "record {| map<anydata> list?; map<anydata> cancel?;" +
                    " record {| record {| map<anydata> createMessage?; anydata...; |} sampling?;" +
                    " record {| map<anydata> create?; anydata...; |} elicitation?; anydata...; |} requests?;" +
                    " anydata...; |}":
                return new ballerina.mcp._1.values.TasksClientCapabilities<>(TasksClientCapabilitiesType.get());
            case "StreamableHttpClientTransportConfig":
                return new $StreamableHttpClientTransportConfig<>(StreamableHttpClientTransportConfig.get());
            case "CallToolParams":
                return new $CallToolParams<>(CallToolParams.get());
            case "(ballerina/mcp:1:$anonType$resources$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyResourcesServerCapabilitiesType<>(_ballerina_0047mcp_00581_0058$anonType$resources$ServerCapabilities$_0___readonly_.get());
            case "ToolDefinition":
                return new $ToolDefinition<>(ToolDefinition.get());
            case "(ballerina/mcp:1:$anonType$arguments$CallToolParams$_0 & readonly)":
                return new $ReadonlyArgumentsCallToolParamsType<>(ArgumentsCallToolParamsRecordReadonly.get());
            case "(ballerina/mcp:1:$anonType$tasks$ServerCapabilities$_0 & readonly)":
                return new ballerina.mcp._1.values.TasksServerCapabilities<>(TasksServerCapabilitiesReadonlyType.get());
            case "CallToolResult":
                return new $CallToolResult<>(CallToolResult.get());
            case "record {| map<anydata> form?; map<anydata> url?; anydata...; |}":
                return new ballerina.mcp.schema.values.ElicitationClientCapabilities<>
                        (ElicitationClientCapabilitiesRecord.get());
            case "(ballerina/mcp:1:ToolAnnotations & readonly)":
                return new $ReadonlyToolAnnotations<>(ToolAnnotationsReadonly.get());
            case "Resource":
                return new $Resource<>(Resource.get());
            case "ResourceLink":
                return new $ResourceLink<>(ResourceLink.get());
            // This readonly key and the structural key with a single optional int ttl field share
            // one value class, TaskCallToolParams. The descriptor passed in, readonly here and
            // mutable there, is what differs.
            case "(ballerina/mcp:1:$anonType$task$CallToolParams$_0 & readonly)":
                return new ballerina.mcp._1.values.TaskCallToolParams<>(TaskCallToolParamsReadonlyType.get());
            case "ServiceConfiguration":
                return new $ServiceConfiguration<>(ServiceConfiguration.get());
            case "(ballerina/mcp:1:Meta & readonly)":
                return new ballerina.mcp.schema.values.MetaReadonly<>(_ballerina_0047mcp_00581_0058Meta___readonly_.get());
            case "Icon":
                return new ballerina.mcp.schema.values.Icon<>(Icon.get());
            case "Meta":
                return new $Meta<>(Meta.get());
            case "JsonRpcResponse":
                return new $JsonRpcResponse<>(JsonRpcResponse.get());
            case "Icons":
                return new ballerina.mcp.schema.values.Icons<>(Icons.get());
            case "EmbeddedResource":
                return new $EmbeddedResource<>(EmbeddedResource.get());
            // Like the JsonRpcMessage key above, this key carries a versioned http module
            // qualifier on its single value field.
            case "record {| ballerina/http:2.16.6:SseEvent value; |}":
                return new $ReturnGetNextSseEventType<>($anonType$return$getNextSseEvent$_0.get());
            case "InitializeResult":
                return new $InitializeResult<>(InitializeResult.get());
            case "record {| boolean subscribe?; boolean listChanged?; anydata...; |}":
                return new $ResourcesServerCapabilitiesType<>($anonType$resources$ServerCapabilities$_0.get());
            case "(ballerina/mcp:1:RequestParams & readonly)":
                return new $ReadonlyRequestParams<>(_ballerina_0047mcp_00581_0058RequestParams___readonly_.get());
            case "(ballerina/mcp:1:ResourceLink & readonly)":
                return new ballerina.mcp.schema.values.ResourceLinkReadonly<>(ResourceLinkReadonly.get());
            // This is the shortest open-record key: no named fields, only an anydata rest field.
            // Longer keys that contain this text as a nested part never reach this case, because
            // matching is on the whole string.
            case "record {| anydata...; |}":
                return new $MetaParamsNotificationType<>(MetaParamsNotificationRecord.get());
            // This key has the required fields code and message and an optional data field. A name
            // that lists data before message, or omits the rest field, is a different string and
            // would not select this branch.
            case "record {| int code; string message; anydata data?; anydata...; |}":
                return new $ErrorJsonRpcErrorType<>(JsonRpcErrorRecord.get());
            // This readonly key and the bare 'Annotations' key build the same schema Annotations
            // class. Only the readonly versus mutable descriptor differs between the two results.
            case "(ballerina/mcp:1:Annotations & readonly)":
                return new ballerina.mcp.schema.values.Annotations<>(AnnotationsReadonly.get());
            case "(ballerina/mcp:1:ToolExecution & readonly)":
                return new ballerina.mcp.schema.values.ToolExecutionReadonly<>(ToolExecutionReadonly.get());
            case "TextResourceContents":
                return new $TextResourceContents<>(TextResourceContents.get());
            case "ServerOptions":
                return new $ServerOptions<>(ServerOptions.get());
            case "(ballerina/mcp:1:Notification & readonly)":
                return new $ReadonlyNotification<>(NotificationReadonly.get());
            case "McpToolConfig":
                return new $McpToolConfig<>(McpToolConfig.get());
            case "(ballerina/mcp:1:JsonSchema & readonly)":
                return new ballerina.mcp.schema.values.JsonSchemaReadonly<>(_ballerina_0047mcp_00581_0058JsonSchema___readonly_.get());
            case "(ballerina/mcp:1:TextResourceContents & readonly)":
                return new $ReadonlyTextResourceContents<>(TextResourceContentsReadonly.get());
            case "Implementation":
                return new ballerina.mcp.schema.values.Implementation<>(Implementation.get());
            case "Annotations":
                return new ballerina.mcp.schema.values.Annotations<>(Annotations.get());
            case "InitializeRequest":
                return new $InitializeRequest<>(InitializeRequest.get());
            case "ListToolsResult":
                return new $ListToolsResult<>(ListToolsResult.get());
            case "Notification":
                return new $Notification<>(Notification.get());
            case "(ballerina/mcp:1:BlobResourceContents & readonly)":
                return new $ReadonlyBlobResourceContents<>(BlobResourceContentsReadonly.get());
            case "ListToolsRequest":
                return new $ListToolsRequest<>(ListToolsRequest.get());
            // The 'never' fields jsonrpc and id are part of the key text. Like the other
            // multi-literal keys, it is split over two literals, with the space at the start of
            // the second piece.
            case "record {| never jsonrpc?; never id?; string method;" +
                    " ballerina/mcp:1.3.0:RequestParams params?; |}":
                return new $JsonRpcRequestRecord<>(JsonRpcRequestRecord.get());
            case "ToolAnnotations":
                return new $ToolAnnotations<>(ToolAnnotations.get());
            case "ResourceContents":
                return new $ResourceContents<>(ResourceContents.get());
            case "ClientCapabilities":
                return new ballerina.mcp.schema.values.ClientCapabilities<>(ClientCapabilities.get());
            case "(ballerina/mcp:1:Request & readonly)":
                return new $ReadonlyRequest<>(RequestReadonly.get());
            case "record {| string?...; |}":
                return new $OpenStringRecord11<>(OpenStringRecord11.get());
            // The nested field type is written as an empty readonly record. Its own text, 'record
            // {| |} & readonly', is a separate key handled by the second switch.
            case "record {| record {| |} & readonly tools; |}":
                return new $ToolsRecord7<>(ToolsRecord7.get());
            case "(ballerina/mcp:1:$anonType$prompts$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyPromptsServerCapabilitiesType<>(_ballerina_0047mcp_00581_0058$anonType$prompts$ServerCapabilities$_0___readonly_.get());
            case "PaginatedRequest":
                return new $PaginatedRequest<>(PaginatedRequest.get());
            case "(ballerina/mcp:1:$anonType$tools$requests$tasks$ServerCapabilities$_0 & readonly)":
                return new ballerina.mcp._1.values.ToolsRequestsTasksServerCapabilities<>
                        (ToolsRequestsTasksServerCapabilitiesReadonlyType.get());
            case "(ballerina/mcp:1:$anonType$tools$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyToolsServerCapabilitiesType<>(ToolsServerCapabilitiesReadonlyType.get());
            case "record {| int ttl?; |}":
                return new ballerina.mcp._1.values.TaskCallToolParams<>(TaskCallToolParamsType.get());
            case "ImageContent":
                return new $ImageContent<>(ImageContent.get());
            // Field types here use the versioned 'ballerina/mcp:1.3.0:' qualifier, while the
            // readonly keys use 'ballerina/mcp:1:'. The two prefixes are not interchangeable in a
            // lookup.
            case "record {| string protocolVersion; ballerina/mcp:1.3.0:ClientCapabilities capabilities;" +
                    " ballerina/mcp:1.3.0:Implementation clientInfo; ballerina/mcp:1.3.0:Meta _meta?; anydata...; |}":
                return new $ParamsInitializeRequestType<>($anonType$params$InitializeRequest$_0.get());
            case "TextContent":
                return new $TextContent<>(TextContent.get());
            case "ToolExecution":
                return new $ToolExecution<>(ToolExecution.get());
            case "ServerCapabilities":
                return new $ServerCapabilities<>(ServerCapabilities.get());
            case "(ballerina/mcp:1:ListToolsResult & readonly)":
                return new $ReadonlyListToolsResult<>(_ballerina_0047mcp_00581_0058ListToolsResult___readonly_.get());
            case "(ballerina/mcp:1:Icon & readonly)":
                return new ballerina.mcp.schema.values.IconReadonly<>(IconReadonly.get());
            case "(ballerina/mcp:1:CallToolResult & readonly)":
                return new ballerina.mcp.schema.values.CallToolResultReadonly<>(CallToolResultReadonly.get());
            case "(ballerina/mcp:1:$anonType$_meta$Result$_0 & readonly)":
                return new $ReadonlyMetaResultType<>(MetaResultRecordReadonly.get());
            // Any name not matched above, including typos and whitespace variants, is passed
            // unchanged to the second switch rather than failing here.
            default:
                return createRecordValue1(recordName);
        }
    }

    /**
     * Second lookup table, reached only through the default branch of the first. Its default is
     * the only place an unknown name is rejected. A new name can go in either switch as long as it
     * appears in just one of them, since a copy here would be shadowed by the same key in the
     * first switch.
     */
    private static MapValue<String, Object> createRecordValue1(String recordName) {
        switch (recordName) {
            // The single quote in "$'error" is literal text in the key and must be present for a
            // match.
            case "(ballerina/mcp:1:$anonType$'error$JsonRpcError$_0 & readonly)":
                return new $ReadonlyErrorJsonRpcErrorType<>(JsonRpcErrorRecordReadonly.get());
            case "(ballerina/mcp:1:TextContent & readonly)":
                return new $ReadonlyTextContent<>(TextContentReadonly.get());
            case "RequestParams":
                return new $RequestParams<>(RequestParams.get());
            case "CallToolRequest":
                return new $CallToolRequest<>(CallToolRequest.get());
            // This text is the same as the nested field type in the tools key of the first switch.
            // Passing it directly builds the empty readonly record value on its own.
            case "record {| |} & readonly":
                return new $EmptyReadonlyRecord8<>(EmptyReadonlyRecord8.get());
            // Worked example: createRecordValue("Tool") misses every case in both switches and
            // ends here, throwing an ErrorValue whose message is 'No such record: Tool'. Nothing
            // is returned, so callers must either catch the error or pass only the names listed
            // above.
            default:
                throw new ErrorValue(StringUtils.fromString("No such record: " + recordName));
        }
    }
}
