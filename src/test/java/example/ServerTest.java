/*
 * Runs end-to-end tests of the MCP HTTP transport against one listener that is started before all
 * tests and stopped after them. The listener serves the example tool service at /mcp and two echo
 * services that differ only in session mode, at /stateless and /stateful. Each test posts raw
 * JSON-RPC and checks status codes, the mcp-session-id header, negotiated versions and JSON-RPC
 * error codes. Sessions are opened inside the test that uses them, so no test relies on state
 * another test leaves behind.
 */
package example;

import ballerina.mcp._1.types.record_types.ServiceConfiguration;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.http.HttpResponse;

import static example.McpTestSupport.delete;
import static example.McpTestSupport.initialize;
import static example.McpTestSupport.json;
import static example.McpTestSupport.post;
import static example.McpTestSupport.request;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServerTest {
    private static BObject listener;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        int port = McpTestSupport.freePort();
        // The base URL uses the literal loopback address, matching the listener bound on the free
        // port.
        base = "http://127.0.0.1:" + port;
        // The listener's varargs alternate path and service, so three services are attached.
        listener = McpTestSupport.listen(port, "mcp", ServerExample.toolService(),
                "stateless", service("STATELESS"), "stateful", service("STATEFUL"));
    }

    @AfterAll
    static void stop() {
        // A fresh strand is enough to call immediateStop once all tests have run.
        listener.call(new Strand(), "immediateStop");
    }

    /**
     * The mode goes into the service name as well, so the two echo services stay distinct types,
     * and the echo tool returns its text argument unchanged.
     */
    private static ToolService service(String sessionMode) {
        return new ToolService.Builder("Echo" + sessionMode)
                .annotation(ServerExample.MCP + ":ServiceConfig", ServerExample.record(ServiceConfiguration.get(),
                        "{\"info\": {\"name\": \"echo\", \"version\": \"2\"}, \"sessionMode\": \"" + sessionMode + "\"}"))
                .remote("echo", new Parameter[]{new Parameter("text", false, null, PredefinedTypes.TYPE_STRING)},
                        null, null, (strand, args) -> args[0])
                .build();
    }

    @Test
    void initializeNegotiatesTheVersionAndOpensASession() throws Exception {
        HttpResponse<String> supported = post(base + "/mcp", initialize("2025-03-26"));
        assertEquals(200, supported.statusCode());
        // A supported requested version is echoed back in the result.
        assertEquals("2025-03-26", json(supported.body(), "result", "protocolVersion"));
        // The server name comes from the configuration of the example tool service, not from the
        // echo services.
        assertEquals("example-tools", json(supported.body(), "result", "serverInfo", "name"));
        assertNotNull(json(supported.body(), "result", "capabilities", "tools"));
        assertTrue(supported.headers().firstValue("mcp-session-id").isPresent());

        HttpResponse<String> unsupported = post(base + "/mcp", initialize("1999-01-01"));
        // An unsupported version such as 1999-01-01 is not an error; the server answers with its
        // own version, 2025-11-25.
        assertEquals("2025-11-25", json(unsupported.body(), "result", "protocolVersion"));
    }

    @Test
    void aSessionIdServesUntilItIsDeleted() throws Exception {
        String sessionId = post(base + "/mcp", initialize("2025-06-18")).headers().firstValue("mcp-session-id")
                .orElseThrow();
        // A notification carries no id, so the server replies 202 with no JSON-RPC response.
        assertEquals(202, post(base + "/mcp", "{\"jsonrpc\":\"2.0\",\"method\":\"notifications/initialized\"}",
                "mcp-session-id", sessionId).statusCode());
        HttpResponse<String> listed = post(base + "/mcp", request("tools/list", null), "mcp-session-id", sessionId);
        assertEquals("add", json(listed.body(), "result", "tools", 0, "name"));

        // DELETE ends the session; the same id then gets 404 with a JSON-RPC -32600 error, and a
        // second DELETE also gets 404.
        assertEquals(200, delete(base + "/mcp", sessionId).statusCode());
        HttpResponse<String> afterDelete = post(base + "/mcp", request("tools/list", null), "mcp-session-id", sessionId);
        assertEquals(404, afterDelete.statusCode());
        assertEquals(-32600L, json(afterDelete.body(), "error", "code"));
        assertEquals(404, delete(base + "/mcp", sessionId).statusCode());
    }

    @Test
    void theSessionModeDecidesWhetherASessionIsNeeded() throws Exception {
        HttpResponse<String> stateless = post(base + "/stateless", initialize("2025-06-18"));
        // A stateless service hands out no session id at all.
        assertFalse(stateless.headers().firstValue("mcp-session-id").isPresent());
        assertEquals("echo", json(post(base + "/stateless", request("tools/list", null)).body(),
                "result", "tools", 0, "name"));

        // A stateful service rejects both a missing and an unknown session id with 404, and
        // accepts only an id it issued.
        assertEquals(404, post(base + "/stateful", request("tools/list", null)).statusCode());
        assertEquals(404, post(base + "/stateful", request("tools/list", null), "mcp-session-id", "unknown")
                .statusCode());
        String sessionId = post(base + "/stateful", initialize("2025-06-18")).headers()
                .firstValue("mcp-session-id").orElseThrow();
        assertEquals(200, post(base + "/stateful", request("tools/list", null), "mcp-session-id", sessionId)
                .statusCode());

        // AUTO: a request without a session id is served statelessly
        assertEquals(200, post(base + "/mcp", request("tools/list", null)).statusCode());
    }

    @Test
    void aListenerOnAnExistingHttpListenerServesUntilDetached() throws Exception {
        int port = McpTestSupport.freePort();
        Strand strand = new Strand();
        // The HTTP listener is created and initialised on its own port with a null configuration,
        // then handed to listen in place of a port number.
        BObject httpListener = new ballerina.http._2.values.Listener();
        httpListener.call(strand, "$init$", (long) port, null);
        BObject mcpListener = McpTestSupport.listen(httpListener, "tools", service("STATELESS"));
        String url = "http://127.0.0.1:" + port + "/tools";
        try {
            assertEquals(200, post(url, request("tools/list", null)).statusCode());
            ToolService detached = service("STATELESS");
            // A second service is attached at /other and detached at once; the 404 on /other and
            // the 200 on /tools show that detach removes only that route.
            mcpListener.call(strand, "attach", detached, StringUtils.fromString("other"));
            mcpListener.call(strand, "detach", detached);
            assertEquals(404, post("http://127.0.0.1:" + port + "/other", request("tools/list", null)).statusCode());
            assertEquals(200, post(url, request("tools/list", null)).statusCode());
        } finally {
            // The MCP listener is stopped in finally, so the port is released even when an
            // assertion fails.
            mcpListener.call(strand, "immediateStop");
        }
    }

    @Test
    void badRequestsGetJsonRpcErrors() throws Exception {
        String list = request("tools/list", null);
        // An Accept header without text/event-stream, or a Content-Type other than JSON, is
        // refused with -32600 before the body is parsed.
        assertEquals(-32600L, json(post(base + "/mcp", list, "Accept", "application/json").body(), "error", "code"));
        assertEquals(-32600L, json(post(base + "/mcp", list, "Content-Type", "text/plain").body(), "error", "code"));
        // Unparsable text gives -32700, while valid JSON that is not a JSON-RPC request gives
        // -32600.
        assertEquals(-32700L, json(post(base + "/mcp", "{broken").body(), "error", "code"));
        assertEquals(-32600L, json(post(base + "/mcp", "{\"hello\": 1}").body(), "error", "code"));

        HttpResponse<String> unknown = post(base + "/mcp", request("prompts/list", null));
        // An unknown method gives -32601 and still echoes the request id 7.
        assertEquals(-32601L, json(unknown.body(), "error", "code"));
        assertEquals(7L, json(unknown.body(), "id"));
        // An unsupported mcp-protocol-version header is refused, while an older supported one such
        // as 2024-11-05 is served.
        assertEquals(-32600L, json(post(base + "/mcp", list, "mcp-protocol-version", "1999-01-01").body(),
                "error", "code"));
        assertEquals(200, post(base + "/mcp", list, "mcp-protocol-version", "2024-11-05").statusCode());
    }
}
