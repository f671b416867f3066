/*
 * Starts the module's Listener inside the test JVM on a loopback port, then sends it JSON-RPC over
 * HTTP with the JDK client and reads the JSON replies back through the Ballerina runtime's parser.
 * listen must run before any request. It initialises the module on a fresh strand, builds the
 * listener with a default ListenerConfiguration, attaches the services and starts it. post,
 * delete, initialize and request shape the traffic, and json walks a reply so tests can compare
 * plain Java values.
 */
package example;

import ballerina.mcp._1.$_init;
import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.types.record_types.ListenerConfiguration;
import ballerina.mcp._1.utils;

import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the real Listener on a free loopback port and talks to it with a plain JDK HTTP client.
 */
final class McpTestSupport {
    static final String JSON_AND_SSE = "application/json, text/event-stream";
    /**
     * A single client serves every request made through this class, from all test classes.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private McpTestSupport() {
    }

    /**
     * Binding port 0 makes the OS pick an ephemeral port; the socket is closed on return so the
     * listener can bind that port itself.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * A started Listener on a port or an HTTP listener, with each service attached at the path
     * given before it.
     */
    static BObject listen(Object listenTo, Object... pathsAndServices) {
        Strand strand = new Strand();
        // Module initialisation has to run on a strand before any of the module's objects are
        // created.
        $_init.$moduleInit(strand);
        MapValue config = utils.createRecord(ListenerConfiguration.get());
        BObject listener = objects.createObjectValue("Listener", strand,
                new Object[]{listenTo instanceof Integer port ? (Object) (long) port : listenTo, config});
        // The varargs are path/service pairs, so an odd count makes pathsAndServices[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pathsAndServices.length; i += 2) {
            // attach takes the service first and the path, as a Ballerina string, second.
            Object result = listener.call(strand, "attach", pathsAndServices[i + 1],
                    StringUtils.fromString((String) pathsAndServices[i]));
            // attach reports failure by returning a BError rather than throwing, so it is rethrown
            // here to make setup fail at once.
            if (result instanceof BError error) {
                throw error;
            }
        }
        // start runs only after every service is attached.
        listener.call(strand, "start");
        return listener;
    }

    /**
     * POSTs a JSON-RPC body with the right Accept and Content-Type headers plus the given ones.
     */
    static HttpResponse<String> post(String url, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
                .header("Accept", JSON_AND_SSE).header("Content-Type", "application/json");
        // Extra headers are name/value pairs, and setHeader replaces a default: post(url, body,
        // "Accept", "application/json") sends only application/json as Accept.
        for (int i = 0; i < headers.length; i += 2) {
            request.setHeader(headers[i], headers[i + 1]);
        }
        return HTTP.send(request.POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> delete(String url, String sessionId) throws Exception {
        return HTTP.send(HttpRequest.newBuilder(URI.create(url)).header("mcp-session-id", sessionId).DELETE().build(),
                HttpResponse.BodyHandlers.ofString());
    }

    static String initialize(String version) {
        // The request id is fixed at 1.
        return "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"initialize\",\"params\":{\"protocolVersion\":\"" + version
                + "\",\"capabilities\":{},\"clientInfo\":{\"name\":\"test\",\"version\":\"1\"}}}";
    }

    static String request(String method, String params) {
        // The id is fixed at 7, and null params leaves the key out: request("tools/list", null)
        // gives {"jsonrpc":"2.0","id":7,"method":"tools/list"}.
        return "{\"jsonrpc\":\"2.0\",\"id\":7,\"method\":\"" + method + "\""
                + (params == null ? "" : ",\"params\":" + params) + "}";
    }

    /**
     * Reads a value from a JSON document by a path of keys and list indexes.
     */
    static Object json(String document, Object... path) {
        Object value = JsonUtils.parse(document);
        for (Object step : path) {
            // An Integer step indexes an array and any other step is cast to a String map key, so
            // a step of the wrong kind fails with a ClassCastException.
            value = step instanceof Integer index ? ((ArrayValue) value).getRefValue(index)
                    : ((MapValue) value).get(StringUtils.fromString((String) step));
        }
        // Only strings become Java Strings; numbers stay as runtime values, which is why tests
        // compare error codes with longs such as -32600L.
        return value instanceof io.ballerina.runtime.api.values.BString string ? string.getValue() : value;
    }
}
