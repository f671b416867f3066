/*
 * Issues initialize, listTools and callTool in that order on one StreamableHttpClient, all on the
 * Strand that first ran the module's init, and prints each outcome via print.
 */
package example;

import ballerina.mcp._1.$_init;
import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.types.record_types.CallToolParams;
import ballerina.mcp._1.types.record_types.StreamableHttpClientTransportConfig;
import ballerina.mcp._1.utils;

import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * The host's part for a tool client: with a server URL, a tool name and the tool's arguments as a
 * JSON object, initializes a session, lists the tools and calls the tool, printing each result.
 */
public final class ClientExample {
    private ClientExample() {
    }

    public static void main(String[] args) {
        // With fewer than two arguments it exits with status 2 before any runtime work, and the
        // tool arguments stay optional.
        if (args.length < 2) {
            System.err.println("usage: ClientExample <server URL> <tool name> [<arguments as a JSON object>]");
            System.exit(2);
        }
        Strand strand = new Strand();
        $_init.$moduleInit(strand);
        MapValue config = utils.createRecord(StreamableHttpClientTransportConfig.get());
        BObject client = objects.createObjectValue("StreamableHttpClient", strand,
                new Object[]{StringUtils.fromString(args[0]), config});
        print("initialize", client.call(strand, "initialize"));
        print("tools/list", client.call(strand, "listTools"));
        // The name is escaped by JsonUtils.toJsonString, but the arguments text is spliced in raw
        // and must be a JSON object: add with {"a": 1} gives {"name": "add", "arguments": {"a":
        // 1}}, and no third argument gives "arguments": {}.
        Object params = ServerExample.record(CallToolParams.get(), "{\"name\": " + JsonUtils.toJsonString(
                StringUtils.fromString(args[1])) + ", \"arguments\": " + (args.length > 2 ? args[2] : "{}") + "}");
        print("tools/call", client.call(strand, "callTool", params));
    }

    private static void print(String label, Object result) {
        // A BError prints only its message, and any other result prints as JSON.
        System.out.println(label + ": " + (result instanceof BError error ? "error: " + error.getErrorMessage()
                : JsonUtils.toJsonString(result)));
    }
}
