/*
 * Tests how services become MCP tools over HTTP, using one listener shared by all tests. It serves
 * the example tool service, the example counter service, a plain service whose tool schema comes
 * from its parameters, and two advanced services that read request headers and differ only in
 * treatNilableAsOptional. Services are built with ToolService.Builder, whose remote callbacks get
 * the bound arguments as an array in parameter order. Tests send tools/list and tools/call, then
 * read result text or error codes through McpTestSupport.json.
 */
package example;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.SessionType;
import ballerina.mcp._1.types.record_types.CallToolParams;
import ballerina.mcp._1.types.record_types.ListToolsResult;
import ballerina.mcp._1.types.record_types.ServiceConfiguration;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ErrorValue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static example.McpTestSupport.initialize;
import static example.McpTestSupport.json;
import static example.McpTestSupport.post;
import static example.McpTestSupport.request;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ToolsTest {
    private static BObject listener;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        int port = McpTestSupport.freePort();
        base = "http://127.0.0.1:" + port;
        // The five services sit at /mcp, /advanced, /plain, /http and /strict; /http takes nilable
        // headers as optional and /strict does not.
        listener = McpTestSupport.listen(port, "mcp", ServerExample.toolService(),
                "advanced", ServerExample.counterService(), "plain", plainService(), "http", httpContextService(true), "strict", httpContextService(false));
    }

    @AfterAll
    static void stop() {
        listener.call(new Strand(), "immediateStop");
    }

    /**
     * Remote methods without Tool annotations: the schema comes from the parameters.
     */
    private static ToolService plainService() {
        // The union of int and nil is built by hand so that times is typed as optional and can be
        // left out of the schema's required list.
        Type optionalInt = new BUnionType("", McpModule.module, 6, false, 1L);
        ((BUnionType) optionalInt).setMemberTypes(new Type[]{PredefinedTypes.TYPE_INT, PredefinedTypes.TYPE_NULL});
        return new ToolService.Builder("Plain")
                .remote("describe", new Parameter[]{new Parameter("text", false, null, PredefinedTypes.TYPE_STRING),
                                new Parameter("times", false, null, optionalInt),
                                new Parameter("loud", true, "defaultLoud", PredefinedTypes.TYPE_BOOLEAN)},
                        null, null, (strand, args) -> ServerExample.record(new BMapType(PredefinedTypes.TYPE_ANYDATA,
                                false), "{\"text\": \"" + args[0] + "\", \"times\": " + args[1] + "}"))
                .remote("fail", new Parameter[0], null, null,
                        (strand, args) -> new ErrorValue(StringUtils.fromString("disk is full")))
                .build();
    }

    /**
     * An advanced service that takes the HTTP context: the tenant header is required, trace is not.
     */
    private static ToolService httpContextService(boolean treatNilableAsOptional) {
        // The union of string and nil lets trace be absent; whether absence is accepted depends on
        // treatNilableAsOptional.
        Type optionalString = new BUnionType("", McpModule.module, 6, false, 1L);
        ((BUnionType) optionalString).setMemberTypes(new Type[]{PredefinedTypes.TYPE_STRING, PredefinedTypes.TYPE_NULL});
        return new ToolService.Builder("HttpContext" + treatNilableAsOptional)
                .typeId(McpModule.module, "StreamableHttpAdvancedService")
                .annotation(ServerExample.MCP + ":ServiceConfig", ServerExample.record(ServiceConfiguration.get(),
                        "{\"info\": {\"name\": \"http\", \"version\": \"1\"}, \"httpConfig\": "
                                + "{\"treatNilableAsOptional\": " + treatNilableAsOptional + "}}"))
                .remote("onListTools", new Parameter[0], null, null, (strand, args) ->
                        ServerExample.record(ListToolsResult.get(), "{\"tools\": []}"))
                .remote("onCallTool", new Parameter[]{new Parameter("params", false, null, CallToolParams.get()),
                                new Parameter("headers", false, null, ballerina.http._2.types.object_types.Headers.get()),
                                new Parameter("session", false, null, SessionType.get()),
                                new Parameter("tenant", false, null, PredefinedTypes.TYPE_STRING),
                                new Parameter("trace", false, null, optionalString)},
                        null, null, (strand, args) -> ServerExample.record(
                                ballerina.mcp._1.types.record_types.CallToolResult.get(),
                                "{\"content\": [{\"type\": \"text\", \"text\": \"" + args[3] + " " + args[4] + " "
                                        + (args[1] instanceof BObject) + " " + (args[2] instanceof BObject) + "\"}]}"))
                .build();
    }

    /**
     * The arguments text is inserted as raw JSON into the params of a tools/call request, and any
     * extra headers go through unchanged.
     */
    private static String call(String path, String tool, String arguments, String... headers) throws Exception {
        return post(base + path, request("tools/call", "{\"name\": \"" + tool + "\", \"arguments\": " + arguments + "}"),
                headers).body();
    }

    @Test
    void remoteMethodToolsAreListedAndCalled() throws Exception {
        String tools = post(base + "/mcp", request("tools/list", null)).body();
        // Tools are listed in declaration order: add first, then greet.
        assertEquals("add", json(tools, "result", "tools", 0, "name"));
        assertEquals("Adds two numbers", json(tools, "result", "tools", 0, "description"));
        assertEquals("number", json(tools, "result", "tools", 0, "inputSchema", "properties", "a", "type"));
        assertEquals("greet", json(tools, "result", "tools", 1, "name"));

        // 1.5 + 2 comes back as the text "3.5", so the numeric result is sent as its string form.
        assertEquals("3.5", json(call("/mcp", "add", "{\"a\": 1.5, \"b\": 2}"), "result", "content", 0, "text"));
        assertEquals("Hello, Ann!", json(call("/mcp", "greet", "{\"name\": \"Ann\"}"), "result", "content", 0, "text"));
    }

    @Test
    void aSchemaBuiltFromParametersRequiresOnlyPlainOnes() throws Exception {
        String tools = post(base + "/plain", request("tools/list", null)).body();
        assertEquals("object", json(tools, "result", "tools", 0, "inputSchema", "type"));
        assertEquals("integer", json(tools, "result", "tools", 0, "inputSchema", "properties", "times", "type"));
        assertEquals("boolean", json(tools, "result", "tools", 0, "inputSchema", "properties", "loud", "type"));
        // Only text is required, because times accepts nil and loud has a default.
        assertEquals("[\"text\"]", io.ballerina.runtime.api.utils.JsonUtils.toJsonString(
                McpTestSupport.json(tools, "result", "tools", 0, "inputSchema", "required")));

        // an argument left out that accepts nil is bound to nil; a non-text result is sent as JSON text
        assertEquals("{\"text\":\"hi\",\"times\":null}", json(call("/plain", "describe", "{\"text\": \"hi\"}"),
                "result", "content", 0, "text"));
        // an argument left out is taken from the request header of that name
        assertEquals("{\"text\":\"from header\",\"times\":3}", json(call("/plain", "describe", "{\"times\": 3}",
                "text", "from header"), "result", "content", 0, "text"));
    }

    @Test
    void anAdvancedServiceKeepsEntriesInItsSession() throws Exception {
        // Listing tools works without a session, but counting needs one.
        String tools = post(base + "/advanced", request("tools/list", null)).body();
        assertEquals("count", json(tools, "result", "tools", 0, "name"));

        String sessionId = post(base + "/advanced", initialize("2025-06-18")).headers()
                .firstValue("mcp-session-id").orElseThrow();
        // The count is kept per session: the first session reaches 2, while a new session starts
        // again at 1.
        assertEquals("Calls in this session: 1", json(call("/advanced", "count", "{}", "mcp-session-id", sessionId),
                "result", "content", 0, "text"));
        assertEquals("Calls in this session: 2", json(call("/advanced", "count", "{}", "mcp-session-id", sessionId),
                "result", "content", 0, "text"));
        String otherSession = post(base + "/advanced", initialize("2025-06-18")).headers()
                .firstValue("mcp-session-id").orElseThrow();
        assertEquals("Calls in this session: 1", json(call("/advanced", "count", "{}", "mcp-session-id", otherSession),
                "result", "content", 0, "text"));
    }

    @Test
    void failingCallsGiveInvalidParamsOrAnErrorResult() throws Exception {
        // An unknown tool, a wrong argument type, a missing argument and a missing tool name all
        // give -32602.
        assertEquals(-32602L, json(call("/mcp", "divide", "{}"), "error", "code"));
        assertEquals(-32602L, json(call("/mcp", "add", "{\"a\": \"one\", \"b\": 2}"), "error", "code"));
        assertEquals(-32602L, json(call("/mcp", "add", "{\"a\": 1}"), "error", "code"));
        assertEquals(-32602L, json(post(base + "/mcp", request("tools/call", "{\"arguments\": {}}")).body(),
                "error", "code"));

        String failed = call("/plain", "fail", "{}");
        // A tool that returns an error is reported as a successful response with isError set,
        // carrying the error message in its text.
        assertEquals(true, json(failed, "result", "isError"));
        assertTrue(((String) json(failed, "result", "content", 0, "text")).contains("disk is full"));
    }

    @Test
    void anAdvancedServiceWithHttpContextGetsHeaderValues() throws Exception {
        String sessionId = post(base + "/http", initialize("2025-06-18")).headers()
                .firstValue("mcp-session-id").orElseThrow();
        // With a session id and only tenant set, trace is nil and prints null, and the session is
        // passed as an object.
        assertEquals("acme null true true", json(call("/http", "anything", "{}", "mcp-session-id", sessionId,
                "tenant", "acme"), "result", "content", 0, "text"));
        // Without a session id the session is not passed as an object, so the last flag is false.
        assertEquals("acme abc true false", json(call("/http", "anything", "{}", "tenant", "acme", "trace", "abc"),
                "result", "content", 0, "text"));
        // A missing tenant header gives -32602, and on /strict a missing trace header does too,
        // because nilable parameters there are not optional.
        assertEquals(-32602L, json(call("/http", "anything", "{}"), "error", "code"));
        assertEquals(-32602L, json(call("/strict", "anything", "{}", "tenant", "acme"), "error", "code"));
        assertEquals(0, ((io.ballerina.runtime.internal.values.ArrayValue) json(
                post(base + "/http", request("tools/list", null)).body(), "result", "tools")).size());
    }
}
