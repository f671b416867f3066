/*
 * Exercises the StreamableHttpClient end to end: one test runs it against a real listener serving
 * the example tool service, the others against a JDK HttpServer that replays scripted replies.
 * Clients are built after module init on one shared strand, and the listener and fakeServer fields
 * hold what the current test started so stop can shut them down after each test or between
 * sub-cases.
 */
package example;

import ballerina.mcp._1.$_init;
import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.types.record_types.CallToolParams;
import ballerina.mcp._1.types.record_types.StreamableHttpClientTransportConfig;
import ballerina.mcp._1.types.union_types.ServerResponseError;
import ballerina.mcp._1.types.union_types.StreamableHttpTransportError;
import ballerina.mcp._1.utils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientTest {
    /**
     * Reply to an initialize request with id 1; the protocol version is filled in by formatted, so
     * a test can offer an accepted or a rejected one.
     */
    private static final String INITIALIZED = "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"protocolVersion\":\"%s\","
            + "\"capabilities\":{\"tools\":{}},\"serverInfo\":{\"name\":\"fake\",\"version\":\"1\"}}}";

    /**
     * One strand carries every call in a test, including module init and the stop calls.
     */
    private final Strand strand = new Strand();
    private BObject listener;
    private HttpServer fakeServer;

    @AfterEach
    void stop() {
        // A test starts only one of the two, so both are null-checked.
        if (listener != null) {
            listener.call(strand, "immediateStop");
        }
        if (fakeServer != null) {
            fakeServer.stop(0);
        }
    }

    private BObject client(String url) {
        $_init.$moduleInit(strand);
        MapValue config = utils.createRecord(StreamableHttpClientTransportConfig.get());
        return objects.createObjectValue("StreamableHttpClient", strand, new Object[]{StringUtils.fromString(url), config});
    }

    private static Object params(String tool, String arguments) {
        // Name and arguments are spliced in without escaping, so arguments must be JSON text:
        // params("add", "{}") yields {"name": "add", "arguments": {}}.
        return ServerExample.record(CallToolParams.get(), "{\"name\": \"" + tool + "\", \"arguments\": " + arguments + "}");
    }

    /**
     * A server that answers the n-th POST with the n-th reply, each "status|content type|body"
     * (the last reply repeats), and records the session id header of each request. A fourth part
     * "|length" promises that many body bytes, and the connection closes after the body.
     */
    private String fakeServer(List<String> sessionIds, String... replies) throws IOException {
        fakeServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Held in a one-element array because the handler lambda cannot assign a captured local.
        int[] count = {0};
        fakeServer.createContext("/", (HttpExchange exchange) -> {
            exchange.getRequestBody().readAllBytes();
            // getFirst gives null when the header is absent, so a request without a session id
            // records null.
            sessionIds.add(exchange.getRequestHeaders().getFirst("mcp-session-id"));
            // The index is clamped to the last reply, so with three replies the fourth and later
            // requests all get the third; the split limit keeps the optional length as the fourth
            // part.
            String[] reply = replies[Math.min(count[0]++, replies.length - 1)].split("\\|", 4);
            byte[] body = reply[2].getBytes(StandardCharsets.UTF_8);
            // A declared length larger than the body, as with 99 on the 8-byte ": open\n\n",
            // leaves the client reading a stream that closes early.
            long length = reply.length > 3 ? Long.parseLong(reply[3]) : body.length;
            exchange.getResponseHeaders().set("Content-Type", reply[1]);
            exchange.getResponseHeaders().set("mcp-session-id", "session-1");
            // HttpServer takes -1 to mean no body, so an empty body such as the 202 reply sends
            // none.
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), length == 0 ? -1 : length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        fakeServer.start();
        return "http://127.0.0.1:" + fakeServer.getAddress().getPort() + "/mcp";
    }

    @Test
    void theClientInitializesListsAndCallsTools() throws Exception {
        int port = McpTestSupport.freePort();
        listener = McpTestSupport.listen(port, "mcp", ServerExample.toolService());
        BObject client = client("http://127.0.0.1:" + port + "/mcp");

        Object initialized = client.call(strand, "initialize");
        assertEquals("example-tools", McpTestSupport.json(JsonUtils.toJsonString(initialized), "serverInfo", "name"));
        Object tools = client.call(strand, "listTools");
        assertEquals("greet", McpTestSupport.json(JsonUtils.toJsonString(tools), "tools", 1, "name"));
        Object result = client.call(strand, "callTool", params("add", "{\"a\": 2, \"b\": 3}"));
        assertEquals("5.0", McpTestSupport.json(JsonUtils.toJsonString(result), "content", 0, "text"));

        // A string for a makes the call fail as a ServerResponseError whose detail code is -32602,
        // the JSON-RPC invalid params code.
        Object wrongType = client.call(strand, "callTool", params("add", "{\"a\": \"x\", \"b\": 3}"));
        assertTrue(TypeChecker.checkIsType(wrongType, ServerResponseError.get()));
        assertEquals(-32602L, ((MapValue) ((BError) wrongType).getDetails()).get(StringUtils.fromString("code")));
    }

    @Test
    void anEventStreamReplyGivesTheResultAndTheSessionIdIsKept() throws Exception {
        List<String> sessionIds = new ArrayList<>();
        // Replies: the initialize result, an empty 202 for the second POST, then an event stream
        // where a comment line and a progress notification precede the response, split over two
        // data lines that join into one message with id 2.
        String url = fakeServer(sessionIds, "200|application/json|" + INITIALIZED.formatted("2025-06-18"),
                "202|application/json|",
                "200|text/event-stream|: keep-alive\n\nevent: message\ndata: "
                        + "{\"jsonrpc\":\"2.0\",\"method\":\"notifications/progress\",\"params\":{}}\n\n"
                        + "data: {\"jsonrpc\":\"2.0\",\"id\":2,\n"
                        + "data: \"result\":{\"content\":[{\"type\":\"text\",\"text\":\"streamed\"}]}}\n\n");
        BObject client = client(url);
        assertInstanceOf(MapValue.class, client.call(strand, "initialize"));
        Object result = client.call(strand, "callTool", params("any", "{}"));

        assertEquals("streamed", McpTestSupport.json(JsonUtils.toJsonString(result), "content", 0, "text"));
        // Arrays.asList is used because List.of rejects null; the first request has no session id
        // and the next two echo session-1.
        assertEquals(java.util.Arrays.asList(null, "session-1", "session-1"), sessionIds);
    }

    @Test
    void errorRepliesAndFailuresBecomeTheClientErrors() throws Exception {
        String error = "200|application/json|{\"jsonrpc\":\"2.0\",\"id\":1,\"error\":{\"code\":-32601,"
                + "\"message\":\"Method not found\"}}";
        Object rejected = client(fakeServer(new ArrayList<>(), error)).call(strand, "listTools");
        assertTrue(TypeChecker.checkIsType(rejected, ServerResponseError.get()));
        assertEquals("Method not found", ((BError) rejected).getErrorMessage().getValue());
        // Stopping here frees this fake server before the next fakeServer call replaces the field,
        // since the after-each stop reaches only the last one.
        stop();

        Object unsupported = client(fakeServer(new ArrayList<>(), "200|application/json|"
                + INITIALIZED.formatted("1999-01-01"))).call(strand, "initialize");
        assertTrue(((BError) unsupported).getErrorMessage().getValue().contains("1999-01-01"));
        stop();

        Object httpFailure = client(fakeServer(new ArrayList<>(), "500|text/plain|boom")).call(strand, "listTools");
        assertTrue(TypeChecker.checkIsType(httpFailure, StreamableHttpTransportError.get()));
        stop();

        Object brokenStream = client(fakeServer(new ArrayList<>(), "200|text/event-stream|data: {not json\n\n"))
                .call(strand, "listTools");
        assertTrue(TypeChecker.checkIsType(brokenStream, ballerina.mcp._1.types.union_types.StreamError.get()));
        stop();

        // The reply promises 99 bytes but sends only the comment line, so the stream ends while
        // the client still waits for an event.
        Object closedStream = client(fakeServer(new ArrayList<>(), "200|text/event-stream|: open\n\n|99"))
                .call(strand, "listTools");
        assertEquals("Failed to read the event stream: closed", ((BError) closedStream).getErrorMessage().getValue());
    }
}
