// Stand-in for the HTTP module: the request object handed to a resource method.
package ballerina.http._2.values;

import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.nio.charset.StandardCharsets;

public class Request extends FieldlessObject {
    private final byte[] body;

    public Request(byte[] body) {
        super(ballerina.http._2.types.object_types.Request.get());
        this.body = body;
    }

    /**
     * Only getJsonPayload exists here; the HTTP module's Request also reads text, XML, binary and
     * form payloads.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "getJsonPayload":
                try {
                    return JsonUtils.parse(new String(body, StandardCharsets.UTF_8));
                } catch (BError e) {
                    return e;
                }
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
    }
}
