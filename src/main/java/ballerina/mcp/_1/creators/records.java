package ballerina.mcp._1.creators;

import ballerina.mcp._1.types.record_types.EmptyReadonlyRecord2;
import ballerina.mcp._1.types.record_types.EnabledFlagRecord;
import ballerina.mcp._1.types.record_types.HttpClientConfigRecord;
import ballerina.mcp._1.types.record_types.JsonRpcRequestRecord;
import ballerina.mcp._1.types.record_types.OpenStringRecord11;
import ballerina.mcp._1.types.record_types.ToolsRecord;
import ballerina.mcp._1.types.record_types.ErrorJsonRpcErrorType;
import ballerina.mcp._1.types.record_types.MetaParamsNotificationType;
import ballerina.mcp._1.types.record_types.ElicitationClientCapabilitiesType;
import ballerina.mcp._1.types.record_types.ElicitationRequestsTasksClientCapabilitiesType;
import ballerina.mcp._1.types.record_types.ParamsInitializeRequestType;
import ballerina.mcp._1.types.record_types.ParamsNotificationType;
import ballerina.mcp._1.types.record_types.PromptsServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.RequestsTasksClientCapabilitiesType;
import ballerina.mcp._1.types.record_types.RequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ResourcesServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReturnGetNextSseEventType;
import ballerina.mcp._1.types.record_types.ReturnNextType;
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
import ballerina.mcp._1.types.record_types.ReadonlyErrorJsonRpcErrorType;
import ballerina.mcp._1.types.record_types.ReadonlyMetaResultType;
import ballerina.mcp._1.types.record_types.ReadonlyMetaParamsNotificationType;
import ballerina.mcp._1.types.record_types.ReadonlyArgumentsCallToolParamsType;
import ballerina.mcp._1.types.record_types.ReadonlyParamsNotificationType;
import ballerina.mcp._1.types.record_types.ReadonlyPromptsServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReadonlyRequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReadonlyResourcesServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReadonlyTaskCallToolParamsType;
import ballerina.mcp._1.types.record_types.ReadonlyTasksServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReadonlyToolsServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReadonlyToolsRequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.types.record_types.ReadonlyAnnotations;
import ballerina.mcp._1.types.record_types.ReadonlyAudioContent;
import ballerina.mcp._1.types.record_types.ReadonlyBlobResourceContents;
import ballerina.mcp._1.types.record_types.ReadonlyCallToolParams;
import ballerina.mcp._1.types.record_types.ReadonlyCallToolResult;
import ballerina.mcp._1.types.record_types.ReadonlyEmbeddedResource;
import ballerina.mcp._1.types.record_types.ReadonlyIcon;
import ballerina.mcp._1.types.record_types.ReadonlyImageContent;
import ballerina.mcp._1.types.record_types.ReadonlyImplementation;
import ballerina.mcp._1.types.record_types.ReadonlyInitializeResult;
import ballerina.mcp._1.types.record_types.ReadonlyJsonRpcError;
import ballerina.mcp._1.types.record_types.ReadonlyJsonSchema;
import ballerina.mcp._1.types.record_types.ReadonlyListToolsResult;
import ballerina.mcp._1.types.record_types.ReadonlyMeta;
import ballerina.mcp._1.types.record_types.ReadonlyNotification;
import ballerina.mcp._1.types.record_types.ReadonlyRequestParams;
import ballerina.mcp._1.types.record_types.ReadonlyRequest;
import ballerina.mcp._1.types.record_types.ReadonlyResourceLink;
import ballerina.mcp._1.types.record_types.ReadonlyServerCapabilities;
import ballerina.mcp._1.types.record_types.ReadonlyTextContent;
import ballerina.mcp._1.types.record_types.ReadonlyTextResourceContents;
import ballerina.mcp._1.types.record_types.ReadonlyToolAnnotations;
import ballerina.mcp._1.types.record_types.ReadonlyToolDefinition;
import ballerina.mcp._1.types.record_types.ReadonlyToolExecution;
import ballerina.mcp._1.values.$EnabledFlagRecord;
import ballerina.mcp._1.values.$EmptyReadonlyRecord2;
import ballerina.mcp._1.values.$HttpClientConfigRecord;
import ballerina.mcp._1.values.$JsonRpcRequestRecord;
import ballerina.mcp._1.values.$OpenStringRecord11;
import ballerina.mcp._1.values.$ToolsRecord;
import ballerina.mcp._1.values.$ErrorJsonRpcErrorType;
import ballerina.mcp._1.values.$MetaParamsNotificationType;
import ballerina.mcp._1.values.$ElicitationClientCapabilitiesType;
import ballerina.mcp._1.values.$ElicitationRequestsTasksClientCapabilitiesType;
import ballerina.mcp._1.values.$ParamsInitializeRequestType;
import ballerina.mcp._1.values.$ParamsNotificationType;
import ballerina.mcp._1.values.$PromptsServerCapabilitiesType;
import ballerina.mcp._1.values.$RequestsTasksClientCapabilitiesType;
import ballerina.mcp._1.values.$RequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.values.$ResourcesServerCapabilitiesType;
import ballerina.mcp._1.values.$ReturnGetNextSseEventType;
import ballerina.mcp._1.values.$ReturnNextType;
import ballerina.mcp._1.values.$SamplingClientCapabilitiesType;
import ballerina.mcp._1.values.$SamplingRequestsTasksClientCapabilitiesType;
import ballerina.mcp._1.values.$TaskCallToolParamsType;
import ballerina.mcp._1.values.$TasksClientCapabilitiesType;
import ballerina.mcp._1.values.$TasksServerCapabilitiesType;
import ballerina.mcp._1.values.$ToolsRequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.values.$Annotations;
import ballerina.mcp._1.values.$AudioContent;
import ballerina.mcp._1.values.$BaseMetadata;
import ballerina.mcp._1.values.$BlobResourceContents;
import ballerina.mcp._1.values.$CallToolParams;
import ballerina.mcp._1.values.$CallToolRequest;
import ballerina.mcp._1.values.$CallToolResult;
import ballerina.mcp._1.values.$ClientCapabilities;
import ballerina.mcp._1.values.$EmbeddedResource;
import ballerina.mcp._1.values.$Icon;
import ballerina.mcp._1.values.$Icons;
import ballerina.mcp._1.values.$ImageContent;
import ballerina.mcp._1.values.$Implementation;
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
import ballerina.mcp._1.values.$ReadonlyRequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyResourcesServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyTaskCallToolParamsType;
import ballerina.mcp._1.values.$ReadonlyTasksServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyToolsServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyToolsRequestsTasksServerCapabilitiesType;
import ballerina.mcp._1.values.$ReadonlyAnnotations;
import ballerina.mcp._1.values.$ReadonlyAudioContent;
import ballerina.mcp._1.values.$ReadonlyBlobResourceContents;
import ballerina.mcp._1.values.$ReadonlyCallToolParams;
import ballerina.mcp._1.values.$ReadonlyCallToolResult;
import ballerina.mcp._1.values.$ReadonlyEmbeddedResource;
import ballerina.mcp._1.values.$ReadonlyIcon;
import ballerina.mcp._1.values.$ReadonlyImageContent;
import ballerina.mcp._1.values.$ReadonlyImplementation;
import ballerina.mcp._1.values.$ReadonlyInitializeResult;
import ballerina.mcp._1.values.$ReadonlyJsonRpcError;
import ballerina.mcp._1.values.$ReadonlyJsonSchema;
import ballerina.mcp._1.values.$ReadonlyListToolsResult;
import ballerina.mcp._1.values.$ReadonlyMeta;
import ballerina.mcp._1.values.$ReadonlyNotification;
import ballerina.mcp._1.values.$ReadonlyRequestParams;
import ballerina.mcp._1.values.$ReadonlyRequest;
import ballerina.mcp._1.values.$ReadonlyResourceLink;
import ballerina.mcp._1.values.$ReadonlyServerCapabilities;
import ballerina.mcp._1.values.$ReadonlyTextContent;
import ballerina.mcp._1.values.$ReadonlyTextResourceContents;
import ballerina.mcp._1.values.$ReadonlyToolAnnotations;
import ballerina.mcp._1.values.$ReadonlyToolDefinition;
import ballerina.mcp._1.values.$ReadonlyToolExecution;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * A module containing a set of creators for the values of Record.
 *
 */
public class records {

    public static MapValue<String, Object> createRecordValue(String recordName) {
        return createRecordValue0(recordName);
    }

    /**
     * Resolves a record name to a fresh, empty-of-state value object. The first table is tried
     * first; any name it does not list falls to createRecordValue1 through the default branch. A
     * name listed in both tables would always be served by this first one, so the second copy
     * would never be reached. Each branch calls "new", so callers never share an instance. The
     * type descriptor comes from the matching get() accessor.
     */
    private static MapValue<String, Object> createRecordValue0(String recordName) {
        // Matching is exact Java String equality. Keys must match character for character,
        // including spaces, "|" delimiters, "?" markers and version segments. A null recordName
        // makes this switch throw NullPointerException before any case is tried. It does not reach
        // the "No such record" error.
        switch (recordName) {
            // Keys come in two shapes. A named record is a bare name such as "ServerCapabilities".
            // Its readonly intersection is "(ballerina/mcp:1:ServerCapabilities & readonly)".
            // These two strings map to different value classes, so renaming a type means updating
            // both keys.
            case "(ballerina/mcp:1:ServerCapabilities & readonly)":
                return new $ReadonlyServerCapabilities<>(ReadonlyServerCapabilities.get());
            case "(ballerina/mcp:1:InitializeResult & readonly)":
                return new $ReadonlyInitializeResult<>(ReadonlyInitializeResult.get());
            case "BaseMetadata":
                return new $BaseMetadata<>(BaseMetadata.get());
            // Anonymous nested record types are keyed by a synthesized "$anonType$..." name, and
            // only in their readonly form. Their mutable forms are keyed by the full inline record
            // text further down.
            case "(ballerina/mcp:1:$anonType$requests$tasks$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyRequestsTasksServerCapabilitiesType<>
                        (ReadonlyRequestsTasksServerCapabilitiesType.get());
            case "JsonSchema":
                return new $JsonSchema<>(JsonSchema.get());
            case "Result":
                return new $Result<>(Result.get());
            case "(ballerina/mcp:1:Implementation & readonly)":
                return new $ReadonlyImplementation<>(ReadonlyImplementation.get());
            // Adjacent string literals joined with "+" form a compile-time constant, so they can
            // serve as a case label. Each continuation piece starts with a space. Dropping that
            // space joins two tokens, and the label would no longer match the requested name.
            case "record {| record {| map<anydata> createMessage?; anydata...; |} sampling?;" +
                    " record {| map<anydata> create?; anydata...; |} elicitation?; anydata...; |}":
                return new $RequestsTasksClientCapabilitiesType<>(RequestsTasksClientCapabilitiesType.get());
            case "ListenerConfiguration":
                return new $ListenerConfiguration<>(ListenerConfiguration.get());
            // Field types inside an inline record key carry the full "ballerina/mcp:1.3.0:"
            // prefix. The readonly keys above use "ballerina/mcp:1:". Both forms must be kept as
            // written for their own cases to match.
            case "record {| ballerina/mcp:1.3.0:JsonRpcMessage value; |}":
                return new $ReturnNextType<>(ReturnNextType.get());
            // The nested key "record {| anydata...; |}" also appears on its own further down as a
            // separate case. The two strings differ, so each resolves to its own class.
            case "record {| record {| anydata...; |} _meta?; anydata...; |}":
                return new $ParamsNotificationType<>(ParamsNotificationType.get());
            case "StreamableHttpServiceConfiguration":
                return new $StreamableHttpServiceConfiguration<>(StreamableHttpServiceConfiguration.get());
            case "Request":
                return new $Request<>(Request.get());
            case "record {| map<anydata> call?; anydata...; |}":
                return new $ToolsRequestsTasksServerCapabilitiesType<>(ToolsRequestsTasksServerCapabilitiesType.get());
            case "record {| record {| map<anydata> call?; anydata...; |} tools?; anydata...; |}":
                return new $RequestsTasksServerCapabilitiesType<>(RequestsTasksServerCapabilitiesType.get());
            case "JsonRpcNotification":
                return new $JsonRpcNotification<>(JsonRpcNotification.get());
            case "(ballerina/mcp:1:$anonType$_meta$params$Notification$_0 & readonly)":
                return new $ReadonlyMetaParamsNotificationType<>(ReadonlyMetaParamsNotificationType.get());
            case "JsonRpcRequest":
                return new $JsonRpcRequest<>(JsonRpcRequest.get());
            // This label spells out every field with the "ballerina/http:2.16.6:" prefix. Any
            // change to a field name, its order, optionality or that version text changes the
            // requested string, and lookup for this record then fails.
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
            case "record {| map<anydata> context?; map<anydata> tools?; anydata...; |}":
                return new $SamplingClientCapabilitiesType<>(SamplingClientCapabilitiesType.get());
            case "(ballerina/mcp:1:CallToolParams & readonly)":
                return new $ReadonlyCallToolParams<>(ReadonlyCallToolParams.get());
            case "(ballerina/mcp:1:ImageContent & readonly)":
                return new $ReadonlyImageContent<>(ReadonlyImageContent.get());
            case "PaginatedResult":
                return new $PaginatedResult<>(PaginatedResult.get());
            case "InitializedNotification":
                return new $InitializedNotification<>(InitializedNotification.get());
            case "record {| map<anydata> createMessage?; anydata...; |}":
                return new $SamplingRequestsTasksClientCapabilitiesType<>(SamplingRequestsTasksClientCapabilitiesType
                        .get());
            case "record {| map<anydata> list?; map<anydata> cancel?;" +
                    " record {| record {| map<anydata> call?; anydata...; |} tools?; anydata...; |} requests?;" +
                    " anydata...; |}":
                return new $TasksServerCapabilitiesType<>(TasksServerCapabilitiesType.get());
            // Several inline records differ only by field names, such as listChanged, subscribe,
            // create, call or createMessage. The whole text is the key, so two shapes that look
            // alike still need their own distinct cases.
            case "record {| boolean listChanged?; anydata...; |}":
                return new $PromptsServerCapabilitiesType<>(PromptsServerCapabilitiesType.get());
            case "record {| map<anydata> create?; anydata...; |}":
                return new $ElicitationRequestsTasksClientCapabilitiesType<>
                        (ElicitationRequestsTasksClientCapabilitiesType.get());
            case "(ballerina/mcp:1:JsonRpcError & readonly)":
                return new $ReadonlyJsonRpcError<>(ReadonlyJsonRpcError.get());
            case "(ballerina/mcp:1:ToolDefinition & readonly)":
                return new $ReadonlyToolDefinition<>(ReadonlyToolDefinition.get());
            case "JsonRpcError":
                return new $JsonRpcError<>(JsonRpcError.get());
            case "BlobResourceContents":
                return new $BlobResourceContents<>(BlobResourceContents.get());
            case "(ballerina/mcp:1:$anonType$params$Notification$_0 & readonly)":
                return new $ReadonlyParamsNotificationType<>(ReadonlyParamsNotificationType.get());
            case "(ballerina/mcp:1:EmbeddedResource & readonly)":
                return new $ReadonlyEmbeddedResource<>(ReadonlyEmbeddedResource.get());
            case "(ballerina/mcp:1:AudioContent & readonly)":
                return new $ReadonlyAudioContent<>(ReadonlyAudioContent.get());
            case "AudioContent":
                return new $AudioContent<>(AudioContent.get());
            case "record {| boolean enabled; |}":
                return new $EnabledFlagRecord<>(EnabledFlagRecord.get());
            case "record {| map<anydata> list?; map<anydata> cancel?;" +
                    " record {| record {| map<anydata> createMessage?; anydata...; |} sampling?;" +
                    " record {| map<anydata> create?; anydata...; |} elicitation?; anydata...; |} requests?;" +
                    " anydata...; |}":
                return new $TasksClientCapabilitiesType<>(TasksClientCapabilitiesType.get());
            case "StreamableHttpClientTransportConfig":
                return new $StreamableHttpClientTransportConfig<>(StreamableHttpClientTransportConfig.get());
            case "CallToolParams":
                return new $CallToolParams<>(CallToolParams.get());
            case "(ballerina/mcp:1:$anonType$resources$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyResourcesServerCapabilitiesType<>(ReadonlyResourcesServerCapabilitiesType.get());
            case "ToolDefinition":
                return new $ToolDefinition<>(ToolDefinition.get());
            case "(ballerina/mcp:1:$anonType$arguments$CallToolParams$_0 & readonly)":
                return new $ReadonlyArgumentsCallToolParamsType<>(ReadonlyArgumentsCallToolParamsType.get());
            case "(ballerina/mcp:1:$anonType$tasks$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyTasksServerCapabilitiesType<>(ReadonlyTasksServerCapabilitiesType.get());
            case "CallToolResult":
                return new $CallToolResult<>(CallToolResult.get());
            case "record {| map<anydata> form?; map<anydata> url?; anydata...; |}":
                return new $ElicitationClientCapabilitiesType<>(ElicitationClientCapabilitiesType.get());
            case "(ballerina/mcp:1:ToolAnnotations & readonly)":
                return new $ReadonlyToolAnnotations<>(ReadonlyToolAnnotations.get());
            case "Resource":
                return new $Resource<>(Resource.get());
            case "ResourceLink":
                return new $ResourceLink<>(ResourceLink.get());
            case "(ballerina/mcp:1:$anonType$task$CallToolParams$_0 & readonly)":
                return new $ReadonlyTaskCallToolParamsType<>(ReadonlyTaskCallToolParamsType.get());
            case "ServiceConfiguration":
                return new $ServiceConfiguration<>(ServiceConfiguration.get());
            case "(ballerina/mcp:1:Meta & readonly)":
                return new $ReadonlyMeta<>(ReadonlyMeta.get());
            case "Icon":
                return new $Icon<>(Icon.get());
            case "Meta":
                return new $Meta<>(Meta.get());
            case "JsonRpcResponse":
                return new $JsonRpcResponse<>(JsonRpcResponse.get());
            case "Icons":
                return new $Icons<>(Icons.get());
            case "EmbeddedResource":
                return new $EmbeddedResource<>(EmbeddedResource.get());
            case "record {| ballerina/http:2.16.6:SseEvent value; |}":
                return new $ReturnGetNextSseEventType<>(ReturnGetNextSseEventType.get());
            case "InitializeResult":
                return new $InitializeResult<>(InitializeResult.get());
            case "record {| boolean subscribe?; boolean listChanged?; anydata...; |}":
                return new $ResourcesServerCapabilitiesType<>(ResourcesServerCapabilitiesType.get());
            case "(ballerina/mcp:1:RequestParams & readonly)":
                return new $ReadonlyRequestParams<>(ReadonlyRequestParams.get());
            case "(ballerina/mcp:1:ResourceLink & readonly)":
                return new $ReadonlyResourceLink<>(ReadonlyResourceLink.get());
            // This is the fully open record with no declared fields. It maps to
            // MetaParamsNotificationType, not to a general map type.
            case "record {| anydata...; |}":
                return new $MetaParamsNotificationType<>(MetaParamsNotificationType.get());
            // The field list, in this order, is "int code; string message; anydata data?" and then
            // a rest of anydata. A requested name must list them the same way to reach this case.
            case "record {| int code; string message; anydata data?; anydata...; |}":
                return new $ErrorJsonRpcErrorType<>(ErrorJsonRpcErrorType.get());
            case "(ballerina/mcp:1:Annotations & readonly)":
                return new $ReadonlyAnnotations<>(ReadonlyAnnotations.get());
            case "(ballerina/mcp:1:ToolExecution & readonly)":
                return new $ReadonlyToolExecution<>(ReadonlyToolExecution.get());
            case "TextResourceContents":
                return new $TextResourceContents<>(TextResourceContents.get());
            case "ServerOptions":
                return new $ServerOptions<>(ServerOptions.get());
            case "(ballerina/mcp:1:Notification & readonly)":
                return new $ReadonlyNotification<>(ReadonlyNotification.get());
            case "McpToolConfig":
                return new $McpToolConfig<>(McpToolConfig.get());
            case "(ballerina/mcp:1:JsonSchema & readonly)":
                return new $ReadonlyJsonSchema<>(ReadonlyJsonSchema.get());
            case "(ballerina/mcp:1:TextResourceContents & readonly)":
                return new $ReadonlyTextResourceContents<>(ReadonlyTextResourceContents.get());
            case "Implementation":
                return new $Implementation<>(Implementation.get());
            case "Annotations":
                return new $Annotations<>(Annotations.get());
            case "InitializeRequest":
                return new $InitializeRequest<>(InitializeRequest.get());
            case "ListToolsResult":
                return new $ListToolsResult<>(ListToolsResult.get());
            case "Notification":
                return new $Notification<>(Notification.get());
            case "(ballerina/mcp:1:BlobResourceContents & readonly)":
                return new $ReadonlyBlobResourceContents<>(ReadonlyBlobResourceContents.get());
            case "ListToolsRequest":
                return new $ListToolsRequest<>(ListToolsRequest.get());
            // Fields typed "never" with "?" appear in the key as written. For example, "never
            // jsonrpc?; never id?;" is part of the string, so it must be present for a match.
            case "record {| never jsonrpc?; never id?; string method;" +
                    " ballerina/mcp:1.3.0:RequestParams params?; |}":
                return new $JsonRpcRequestRecord<>(JsonRpcRequestRecord.get());
            case "ToolAnnotations":
                return new $ToolAnnotations<>(ToolAnnotations.get());
            case "ResourceContents":
                return new $ResourceContents<>(ResourceContents.get());
            case "ClientCapabilities":
                return new $ClientCapabilities<>(ClientCapabilities.get());
            case "(ballerina/mcp:1:Request & readonly)":
                return new $ReadonlyRequest<>(ReadonlyRequest.get());
            // The rest type here is "string?", so the open record's extra fields may hold strings
            // or nil. It is keyed with "...;" directly after the type.
            case "record {| string?...; |}":
                return new $OpenStringRecord11<>(OpenStringRecord11.get());
            // This record holds a single field whose type is the readonly empty record. The empty
            // closed record itself, "record {| |} & readonly", is resolved in createRecordValue1.
            case "record {| record {| |} & readonly tools; |}":
                return new $ToolsRecord<>(ToolsRecord.get());
            case "(ballerina/mcp:1:$anonType$prompts$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyPromptsServerCapabilitiesType<>(ReadonlyPromptsServerCapabilitiesType.get());
            case "PaginatedRequest":
                return new $PaginatedRequest<>(PaginatedRequest.get());
            case "(ballerina/mcp:1:$anonType$tools$requests$tasks$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyToolsRequestsTasksServerCapabilitiesType<>
                        (ReadonlyToolsRequestsTasksServerCapabilitiesType.get());
            case "(ballerina/mcp:1:$anonType$tools$ServerCapabilities$_0 & readonly)":
                return new $ReadonlyToolsServerCapabilitiesType<>(ReadonlyToolsServerCapabilitiesType.get());
            // The closed record has a single optional int field ttl. With no rest descriptor, the
            // key has no "anydata...;" part.
            case "record {| int ttl?; |}":
                return new $TaskCallToolParamsType<>(TaskCallToolParamsType.get());
            case "ImageContent":
                return new $ImageContent<>(ImageContent.get());
            case "record {| string protocolVersion; ballerina/mcp:1.3.0:ClientCapabilities capabilities;" +
                    " ballerina/mcp:1.3.0:Implementation clientInfo; ballerina/mcp:1.3.0:Meta _meta?; anydata...; |}":
                return new $ParamsInitializeRequestType<>(ParamsInitializeRequestType.get());
            case "TextContent":
                return new $TextContent<>(TextContent.get());
            case "ToolExecution":
                return new $ToolExecution<>(ToolExecution.get());
            case "ServerCapabilities":
                return new $ServerCapabilities<>(ServerCapabilities.get());
            case "(ballerina/mcp:1:ListToolsResult & readonly)":
                return new $ReadonlyListToolsResult<>(ReadonlyListToolsResult.get());
            case "(ballerina/mcp:1:Icon & readonly)":
                return new $ReadonlyIcon<>(ReadonlyIcon.get());
            case "(ballerina/mcp:1:CallToolResult & readonly)":
                return new $ReadonlyCallToolResult<>(ReadonlyCallToolResult.get());
            case "(ballerina/mcp:1:$anonType$_meta$Result$_0 & readonly)":
                return new $ReadonlyMetaResultType<>(ReadonlyMetaResultType.get());
            // Names not found above are not an error yet. They are handed to the second table,
            // which holds the remaining cases and the final failure.
            default:
                return createRecordValue1(recordName);
        }
    }

    /**
     * This is the second lookup table, reached only through the default branch of
     * createRecordValue0. It holds the last few record names and is where unknown names are
     * rejected. New cases can go in either table, provided the same string is not added to both.
     */
    private static MapValue<String, Object> createRecordValue1(String recordName) {
        switch (recordName) {
            // The quote in "'error" is part of the synthesized name and is matched literally.
            // Without it this case would not be selected.
            case "(ballerina/mcp:1:$anonType$'error$JsonRpcError$_0 & readonly)":
                return new $ReadonlyErrorJsonRpcErrorType<>(ReadonlyErrorJsonRpcErrorType.get());
            case "(ballerina/mcp:1:TextContent & readonly)":
                return new $ReadonlyTextContent<>(ReadonlyTextContent.get());
            case "RequestParams":
                return new $RequestParams<>(RequestParams.get());
            case "CallToolRequest":
                return new $CallToolRequest<>(CallToolRequest.get());
            // The empty closed record in its readonly form. Its key has a single space between
            // "{|" and "|}", and that spacing must be kept exactly.
            case "record {| |} & readonly":
                return new $EmptyReadonlyRecord2<>(EmptyReadonlyRecord2.get());
            // This is reached for any non-null name absent from both tables. The requested name is
            // appended to "No such record: ", so the message shows exactly what was asked for,
            // e.g. "No such record: Foo". The error is thrown as an ErrorValue, not returned.
            default:
                throw new ErrorValue(StringUtils.fromString("No such record: " + recordName));
        }
    }
}
