/*
 * main picks the port and hands it to start, which runs module init, builds a Listener, attaches
 * two ToolService objects and starts it. check turns any BError result from these steps into a
 * thrown error. Both services are made with ToolService.Builder, with annotations and results
 * written as JSON text that record converts to the module's record types. count keeps a
 * per-session counter through the session's getWithType and set calls.
 */
package example;

import ballerina.mcp._1.$_init;
import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.SessionType;
import ballerina.mcp._1.types.record_types.CallToolParams;
import ballerina.mcp._1.types.record_types.CallToolResult;
import ballerina.mcp._1.types.record_types.ListToolsResult;
import ballerina.mcp._1.types.record_types.ListenerConfiguration;
import ballerina.mcp._1.types.record_types.McpToolConfig;
import ballerina.mcp._1.types.record_types.ServiceConfiguration;
import ballerina.mcp._1.utils;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.utils.ValueUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * The host's part for a tool server: runs the module's init, builds a Listener on the given port
 * (9090 by default), attaches a service whose remote methods are tools at /mcp and an
 * AdvancedService that counts calls in its session at /advanced, and serves until stopped.
 */
public final class ServerExample {
    /**
     * String form of the mcp module, used as the prefix of annotation tags such as MCP + ":Tool"
     * and MCP + ":ServiceConfig".
     */
    static final String MCP = McpModule.module.toString();

    private ServerExample() {
    }

    public static void main(String[] args) throws InterruptedException {
        // With no argument the port is 9090, and a non-numeric one makes Long.parseLong throw
        // NumberFormatException before anything starts.
        long port = args.length > 0 ? Long.parseLong(args[0]) : 9090;
        Strand strand = new Strand();
        BObject listener = start(strand, port);
        System.out.println("Tools at http://localhost:" + port + "/mcp");
        System.out.println("Advanced service at http://localhost:" + port + "/advanced");
        // When the JVM shuts down, the hook asks the listener for a graceful stop on a new Strand
        // rather than main's.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> listener.call(new Strand(), "gracefulStop")));
        // A thread joining itself waits forever, so main blocks here until the JVM is stopped.
        Thread.currentThread().join();
    }

    /**
     * Builds, attaches and starts everything; returns the started listener.
     */
    public static BObject start(Strand strand, long port) {
        // Module init must run before the Listener object is created, and check throws its result
        // if init returned an error.
        check($_init.$moduleInit(strand));
        MapValue config = utils.createRecord(ListenerConfiguration.get());
        BObject listener = objects.createObjectValue("Listener", strand, new Object[]{port, config});
        // Paths are given without a leading slash, and both attaches come before start.
        check(listener.call(strand, "attach", toolService(), StringUtils.fromString("mcp")));
        check(listener.call(strand, "attach", counterService(), StringUtils.fromString("advanced")));
        check(listener.call(strand, "start"));
        return listener;
    }

    /**
     * service on listener at /mcp with two tools: add(a, b) on numbers and greet(name) on a string.
     */
    static ToolService toolService() {
        // Each body gets its arguments in parameter order. add unboxes both float parameters as
        // Double, so 2.0 and 3.5 give 5.5. greet turns its BString argument into text, so World
        // gives "Hello, World!".
        return new ToolService.Builder("ExampleTools")
                .annotation(MCP + ":ServiceConfig", record(ServiceConfiguration.get(),
                        "{\"info\": {\"name\": \"example-tools\", \"version\": \"1.0.0\"}}"))
                .remote("add", new Parameter[]{new Parameter("a", false, null, PredefinedTypes.TYPE_FLOAT),
                                new Parameter("b", false, null, PredefinedTypes.TYPE_FLOAT)},
                        MCP + ":Tool", record(McpToolConfig.get(), "{\"description\": \"Adds two numbers\"}"),
                        (strand, args) -> (Double) args[0] + (Double) args[1])
                .remote("greet", new Parameter[]{new Parameter("name", false, null, PredefinedTypes.TYPE_STRING)},
                        MCP + ":Tool", record(McpToolConfig.get(), "{\"description\": \"Greets someone by name\"}"),
                        (strand, args) -> StringUtils.fromString("Hello, " + args[0] + "!"))
                .build();
    }

    /**
     * An AdvancedService with one tool, count, which counts the calls made in the caller's session.
     */
    static ToolService counterService() {
        // Unlike toolService, it carries the AdvancedService type id and no Tool annotations.
        // onListTools answers every call with the same one-tool list. The session parameter of
        // onCallTool is marked defaultable with a named default function.
        return new ToolService.Builder("ExampleCounter")
                .typeId(McpModule.module, "AdvancedService")
                .annotation(MCP + ":ServiceConfig", record(ServiceConfiguration.get(),
                        "{\"info\": {\"name\": \"example-counter\", \"version\": \"1.0.0\"}}"))
                .remote("onListTools", new Parameter[0], null, null, (strand, args) -> record(ListToolsResult.get(),
                        "{\"tools\": [{\"name\": \"count\", \"description\": \"Counts the calls made in this session\","
                                + " \"inputSchema\": {\"type\": \"object\"}}]}"))
                .remote("onCallTool", new Parameter[]{new Parameter("params", false, null, CallToolParams.get()),
                                new Parameter("session", true, "$AdvancedService_AdvancedService_onCallTool_session",
                                        SessionType.get())},
                        null, null, ServerExample::count)
                .build();
    }

    /**
     * args[0] is the CallToolParams map and args[1] the session, and a wrong tool name or a
     * missing session comes back as a returned error value, not a thrown one.
     */
    private static Object count(Strand strand, Object[] args) {
        Object tool = ((MapValue) args[0]).get(StringUtils.fromString("name"));
        if (!"count".equals(tool.toString())) {
            return new ErrorValue(StringUtils.fromString("Unknown tool: " + tool));
        }
        if (!(args[1] instanceof BObject session)) {
            return new ErrorValue(StringUtils.fromString("The count tool needs a session"));
        }
        BString key = StringUtils.fromString("count");
        Object current = session.call(strand, "getWithType", key, new TypedescValueImpl(PredefinedTypes.TYPE_INT));
        // A stored Long is incremented and anything else restarts from 0, so the first call in a
        // session yields 1 and the next 2. set then saves the new count under the same key.
        long count = (current instanceof Long previous ? previous : 0L) + 1;
        session.call(strand, "set", key, count);
        return record(CallToolResult.get(), "{\"content\": [{\"type\": \"text\", \"text\": \"Calls in this session: "
                + count + "\"}]}");
    }

    /**
     * Parses the JSON text and converts it to the given type, so annotation values and results can
     * be written as JSON literals.
     */
    static Object record(Type type, String json) {
        return ValueUtils.convert(JsonUtils.parse(json), type);
    }

    /**
     * The error is thrown unchecked, so start stops at the first failing step, while null and
     * other results pass through.
     */
    private static void check(Object result) {
        if (result instanceof BError error) {
            throw error;
        }
    }
}
