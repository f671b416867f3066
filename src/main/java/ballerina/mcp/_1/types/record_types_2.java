/*
 * Resolves a type-name string to a Ballerina runtime RecordType for a fixed set of MCP records,
 * such as tool definitions, JSON-RPC messages, capabilities and content blocks. One public entry
 * point hands the name to a private switch, which compares it exactly and calls the static get()
 * of the matching record class. Each record has at most two keys: its bare name, and a readonly
 * form written as "(ballerina/mcp:1:Name & readonly)", which resolves to a separate class. Names
 * outside the switch yield null, so callers must check the result before using it. No fields are
 * kept, so one lookup never affects the next.
 */
package ballerina.mcp._1.types;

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

import io.ballerina.runtime.api.types.RecordType;

/**
 * Has only static methods and no state, so nothing needs to be constructed or initialized before
 * getRecordType is called.
 */
public class record_types_2 {

    // Returns the record type registered under the given type name, or null if unknown
    public static RecordType getRecordType(String typeName) {
        // Passes the name through unchanged. A null name reaches the string switch below, and Java
        // throws a NullPointerException there instead of returning null.
        return lookupRecordType(typeName);
    }

    /**
     * Matching uses String equality, so case, spacing and parentheses must be exact. "Meta" and
     * "(ballerina/mcp:1:Meta & readonly)" both resolve. "meta" and
     * "(ballerina/mcp:1:Meta&readonly)" fall to the default branch and return null.
     */
    private static RecordType lookupRecordType(String typeName) {
        // Java rejects duplicate case labels at compile time, so each key maps to exactly one
        // record class, and the order of the cases has no effect on the result. Adding a record
        // means adding a case here and also importing its class above.
        switch (typeName) {
            // Readonly keys carry the module prefix and the "& readonly" suffix, while mutable
            // keys are bare names. The two forms of one record, for example ServerCapabilities
            // here and at the bare case further down, return different record types, so the form
            // the caller passes decides which variant comes back.
            case "(ballerina/mcp:1:ServerCapabilities & readonly)":
                return ServerCapabilitiesReadonly.get();
            case "(ballerina/mcp:1:InitializeResult & readonly)":
                return InitializeResultReadonly.get();
            // BaseMetadata has only a bare key. No readonly case exists for it, so asking for its
            // readonly form returns null.
            case "BaseMetadata":
                return BaseMetadata.get();
            case "JsonSchema":
                return JsonSchema.get();
            // Result, like several other records such as ListenerConfiguration and
            // PaginatedResult, is reachable only by its bare name.
            case "Result":
                return Result.get();
            case "(ballerina/mcp:1:Implementation & readonly)":
                // The readonly classes follow two naming patterns: the XReadonly form and this
                // underscore form. Which pattern applies is fixed for each record, so when adding
                // a case, pick the class from the imports that matches the key rather than
                // building the class name from the record name.
                return _ballerina_0047mcp_00581_0058Implementation___readonly_.get();
            case "ListenerConfiguration":
                return ListenerConfiguration.get();
            case "StreamableHttpServiceConfiguration":
                return StreamableHttpServiceConfiguration.get();
            case "Request":
                return Request.get();
            case "JsonRpcNotification":
                return JsonRpcNotification.get();
            case "JsonRpcRequest":
                return JsonRpcRequest.get();
            case "(ballerina/mcp:1:CallToolParams & readonly)":
                // CallToolParams uses the XReadonly pattern, while RequestParams uses the
                // underscore pattern, even though both are parameter records.
                return CallToolParamsReadonly.get();
            case "(ballerina/mcp:1:ImageContent & readonly)":
                return ImageContentReadonly.get();
            case "PaginatedResult":
                return PaginatedResult.get();
            case "InitializedNotification":
                return InitializedNotification.get();
            case "(ballerina/mcp:1:JsonRpcError & readonly)":
                return _ballerina_0047mcp_00581_0058JsonRpcError___readonly_.get();
            case "(ballerina/mcp:1:ToolDefinition & readonly)":
                return ToolDefinitionReadonly.get();
            case "JsonRpcError":
                // The bare key for JsonRpcError appears after its readonly key. Case order is
                // arbitrary here, and only the string decides which class is returned.
                return JsonRpcError.get();
            case "BlobResourceContents":
                return BlobResourceContents.get();
            case "(ballerina/mcp:1:EmbeddedResource & readonly)":
                return EmbeddedResourceReadonly.get();
            case "(ballerina/mcp:1:AudioContent & readonly)":
                return AudioContentReadonly.get();
            case "AudioContent":
                return AudioContent.get();
            case "StreamableHttpClientTransportConfig":
                return StreamableHttpClientTransportConfig.get();
            case "CallToolParams":
                return CallToolParams.get();
            case "ToolDefinition":
                return ToolDefinition.get();
            case "CallToolResult":
                return CallToolResult.get();
            case "(ballerina/mcp:1:ToolAnnotations & readonly)":
                return ToolAnnotationsReadonly.get();
            case "Resource":
                return Resource.get();
            case "ResourceLink":
                return ResourceLink.get();
            case "ServiceConfiguration":
                return ServiceConfiguration.get();
            case "(ballerina/mcp:1:Meta & readonly)":
                // Meta's readonly form resolves to the underscore-pattern class, and the bare
                // "Meta" case below returns a different record type.
                return _ballerina_0047mcp_00581_0058Meta___readonly_.get();
            case "Icon":
                return Icon.get();
            case "Meta":
                return Meta.get();
            case "JsonRpcResponse":
                // JsonRpcResponse has only a bare key, unlike JsonRpcError, which also has a
                // readonly key. A readonly lookup for a response therefore returns null.
                return JsonRpcResponse.get();
            case "Icons":
                return Icons.get();
            case "EmbeddedResource":
                return EmbeddedResource.get();
            case "InitializeResult":
                return InitializeResult.get();
            case "(ballerina/mcp:1:RequestParams & readonly)":
                return _ballerina_0047mcp_00581_0058RequestParams___readonly_.get();
            case "(ballerina/mcp:1:ResourceLink & readonly)":
                return ResourceLinkReadonly.get();
            case "(ballerina/mcp:1:Annotations & readonly)":
                return AnnotationsReadonly.get();
            case "(ballerina/mcp:1:ToolExecution & readonly)":
                return ToolExecutionReadonly.get();
            case "TextResourceContents":
                return TextResourceContents.get();
            case "ServerOptions":
                return ServerOptions.get();
            case "(ballerina/mcp:1:Notification & readonly)":
                return NotificationReadonly.get();
            case "McpToolConfig":
                // McpToolConfig, ServerOptions and the configuration records are reachable only by
                // bare name. Readonly lookups for them hit the default branch.
                return McpToolConfig.get();
            case "(ballerina/mcp:1:JsonSchema & readonly)":
                // JsonSchema's readonly class uses the underscore pattern, while its bare key
                // returns the JsonSchema class imported above.
                return _ballerina_0047mcp_00581_0058JsonSchema___readonly_.get();
            case "(ballerina/mcp:1:TextResourceContents & readonly)":
                return TextResourceContentsReadonly.get();
            case "Implementation":
                return Implementation.get();
            case "Annotations":
                return Annotations.get();
            case "InitializeRequest":
                return InitializeRequest.get();
            case "ListToolsResult":
                return ListToolsResult.get();
            case "Notification":
                return Notification.get();
            case "(ballerina/mcp:1:BlobResourceContents & readonly)":
                return BlobResourceContentsReadonly.get();
            case "ListToolsRequest":
                return ListToolsRequest.get();
            case "ToolAnnotations":
                return ToolAnnotations.get();
            case "ResourceContents":
                return ResourceContents.get();
            case "ClientCapabilities":
                return ClientCapabilities.get();
            case "(ballerina/mcp:1:Request & readonly)":
                // Request's readonly form maps to RequestReadonly, but RequestParams' readonly
                // form maps to an underscore-pattern class. Both patterns exist side by side for
                // closely related records.
                return RequestReadonly.get();
            case "PaginatedRequest":
                return PaginatedRequest.get();
            case "ImageContent":
                return ImageContent.get();
            case "TextContent":
                return TextContent.get();
            case "ToolExecution":
                return ToolExecution.get();
            case "ServerCapabilities":
                return ServerCapabilities.get();
            case "(ballerina/mcp:1:ListToolsResult & readonly)":
                // ListToolsResult's readonly form uses the underscore pattern, while
                // CallToolResult's readonly form, two cases below, uses the XReadonly pattern.
                return _ballerina_0047mcp_00581_0058ListToolsResult___readonly_.get();
            case "(ballerina/mcp:1:Icon & readonly)":
                return IconReadonly.get();
            case "(ballerina/mcp:1:CallToolResult & readonly)":
                return CallToolResultReadonly.get();
            case "(ballerina/mcp:1:TextContent & readonly)":
                return TextContentReadonly.get();
            case "RequestParams":
                return RequestParams.get();
            case "CallToolRequest":
                // CallToolRequest, like InitializeRequest and ListToolsRequest, has only a bare
                // key.
                return CallToolRequest.get();
            default:
                // Any name not listed lands here and yields null rather than an exception.
                // getRecordType returns this null unchanged, so handling an unknown type is left
                // to the caller.
                return null;
        }
    }
}
