// Stand-in for the HTTP module: an HTTP client on the JDK's HttpClient. post sends a JSON (or text)
// body with the given headers and returns a Response, or an error when the server cannot be reached.
package ballerina.http._2.values;

import ballerina.http._2.constants.modules.HttpModule;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

public class Client extends FieldlessObject {
    public static final BObjectType TYPE = new BObjectType("Client", HttpModule.MODULE, 0L);

    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private String url;

    public Client() {
        super(TYPE);
    }

    /**
     * Only $init$ and post are served here: $init$ keeps the URL and ignores the client
     * configuration, while the HTTP module's client applies that configuration and also offers
     * get, put, delete and more.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                url = ((BString) args[0]).getValue();
                return null;
            case "post":
                return post((BString) args[0], args[1], (MapValue<?, ?>) args[2]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }

    private Object post(BString path, Object message, MapValue<?, ?> headers) {
        String body = message instanceof BString text ? text.getValue() : JsonUtils.toJsonString(message);
        HttpRequest.Builder request;
        try {
            request = HttpRequest.newBuilder(URI.create(url + path.getValue()))
                    .POST(HttpRequest.BodyPublishers.ofString(body));
        } catch (IllegalArgumentException e) {
            return new ErrorValue(StringUtils.fromString("invalid URL: " + url + path.getValue()));
        }
        // Only the given headers are sent, unlike the HTTP module's client, which also sets a
        // Content-Type from the payload.
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            if (header.getValue() instanceof ArrayValue values) {
                values.getValues().forEach(value -> request.header(header.getKey().toString(), value.toString()));
            } else {
                request.header(header.getKey().toString(), header.getValue().toString());
            }
        }
        try {
            HttpResponse<InputStream> response = client.send(request.build(), HttpResponse.BodyHandlers.ofInputStream());
            return new Response(response.statusCode(), response.headers().map(), response.body());
        } catch (IOException e) {
            return new ErrorValue(StringUtils.fromString("failed to reach " + url + ": " + (e.getMessage() != null
                    ? e.getMessage() : e.getClass().getSimpleName())));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new ErrorValue(StringUtils.fromString("interrupted while calling " + url));
        }
    }
}
