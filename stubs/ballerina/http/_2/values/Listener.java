// Stand-in for the HTTP module: an HTTP listener on the JDK's HttpServer. Each request goes to the
// attached service with the longest matching base path, to the resource method for its HTTP method
// and remaining path; Request and Headers parameters are bound by type, and the returned status-code
// record (Ok, Accepted, NotFound), other value, nil or error becomes the HTTP reply.
package ballerina.http._2.values;

import ballerina.http._2.constants.modules.HttpModule;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BResourceMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Listener extends FieldlessObject {
    public static final BObjectType TYPE = new BObjectType("Listener", HttpModule.MODULE, 0L);
    private static final Map<String, Integer> STATUS_CODES = Map.of("Ok", 200, "Accepted", 202, "NotFound", 404);

    private final Map<String, BObject> services = new ConcurrentHashMap<>();
    private HttpServer server;

    public Listener() {
        super(TYPE);
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return init((Long) args[0], (MapValue<?, ?>) args[1]);
            case "attach":
                services.put(basePath(args[1]), (BObject) args[0]);
                return null;
            case "detach":
                services.values().removeIf(service -> service == args[0]);
                return null;
            case "start":
                server.start();
                return null;
            case "gracefulStop":
                server.stop(1);
                return null;
            case "immediateStop":
                server.stop(0);
                return null;
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }

    /**
     * Only host is read from the configuration; timeouts, HTTP/1.1 settings, request limits and
     * socket settings are ignored, where the HTTP module's listener applies them.
     */
    private Object init(long port, MapValue<?, ?> config) {
        Object host = config == null ? null : config.get(StringUtils.fromString("host"));
        try {
            server = HttpServer.create(new InetSocketAddress(host == null ? "0.0.0.0" : host.toString(), (int) port), 0);
        } catch (IOException e) {
            return new ErrorValue(StringUtils.fromString("failed to start the HTTP listener on port " + port + ": "
                    + e.getMessage()));
        }
        server.createContext("/", this::handle);
        return null;
    }

    private static String basePath(Object name) {
        StringBuilder path = new StringBuilder();
        if (name instanceof BString segment) {
            path.append('/').append(segment.getValue());
        } else if (name instanceof ArrayValue segments) {
            segments.getValues().forEach(segment -> path.append('/').append(segment));
        }
        return normalize(path.toString());
    }

    private static String normalize(String path) {
        String normalized = ("/" + path).replaceAll("/+", "/");
        return normalized.length() > 1 && normalized.endsWith("/")
                ? normalized.substring(0, normalized.length() - 1) : normalized;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = normalize(exchange.getRequestURI().getPath());
            String matched = null;
            for (String base : services.keySet()) {
                boolean matches = path.equals(base) || path.startsWith(base.equals("/") ? "/" : base + "/");
                if (matches && (matched == null || base.length() > matched.length())) {
                    matched = base;
                }
            }
            BObject service = matched == null ? null : services.get(matched);
            String rest = matched == null ? "" : normalize(path.substring(matched.length()));
            BResourceMethodType resource = service == null ? null
                    : findResource(service, exchange.getRequestMethod(), rest);
            // A path that matches only under another HTTP method also gets 404 here, whereas the
            // HTTP module's listener answers 405.
            if (resource == null) {
                send(exchange, 404, "text/plain", "no matching resource found for path: " + path);
                return;
            }
            Headers headers = new Headers(exchange.getRequestHeaders());
            Request request = new Request(exchange.getRequestBody().readAllBytes());
            Parameter[] parameters = resource.getType().getParameters();
            Object[] args = new Object[parameters.length];
            // Every parameter that is not Headers gets the Request, whereas the HTTP module also
            // binds path, query, payload and caller parameters.
            for (int i = 0; i < parameters.length; i++) {
                args[i] = parameters[i].type == ballerina.http._2.types.object_types.Headers.get() ? headers : request;
            }
            Object result;
            try {
                result = service.call(new Strand(), resource.getName(), args);
            } catch (BError e) {
                result = e;
            }
            reply(exchange, result);
        }
    }

    private static BResourceMethodType findResource(BObject service, String method, String rest) {
        if (!(service.getType() instanceof BServiceType serviceType)) {
            return null;
        }
        // Matches literal paths only, so resources with path or rest parameters, which the HTTP
        // module supports, never match here.
        for (ResourceMethodType resource : serviceType.getResourceMethods()) {
            String resourcePath = normalize(String.join("/",
                    Arrays.stream(resource.getResourcePath()).filter(segment -> !segment.equals(".")).toList()));
            if (resource.getAccessor().equalsIgnoreCase(method) && resourcePath.equals(rest)) {
                return (BResourceMethodType) resource;
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, Object result) throws IOException {
        if (result instanceof BError error) {
            send(exchange, 500, "text/plain", error.getErrorMessage().getValue());
        } else if (result == null) {
            send(exchange, 202, null, null);
        } else if (result instanceof MapValue<?, ?> map && STATUS_CODES.containsKey(map.getType().getName())) {
            Object headers = map.get(StringUtils.fromString("headers"));
            if (headers instanceof MapValue<?, ?> headerMap) {
                for (Map.Entry<?, ?> header : headerMap.entrySet()) {
                    exchange.getResponseHeaders().add(header.getKey().toString(), header.getValue().toString());
                }
            }
            Object body = map.get(StringUtils.fromString("body"));
            Object mediaType = map.get(StringUtils.fromString("mediaType"));
            String contentType = mediaType != null ? mediaType.toString()
                    : body instanceof BString ? "text/plain" : "application/json";
            send(exchange, STATUS_CODES.get(map.getType().getName()), contentType,
                    body == null ? null : body instanceof BString text ? text.getValue() : JsonUtils.toJsonString(body));
        } else {
            // Always 200, whereas the HTTP module answers a POST resource's plain return value
            // with 201 Created.
            send(exchange, 200, "application/json", JsonUtils.toJsonString(result));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
