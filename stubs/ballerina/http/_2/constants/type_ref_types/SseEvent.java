// Stand-in for the HTTP module: a server-sent event record.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;

public class SseEvent {
    private static final Type TYPE = HttpModule.record("SseEvent", "event", PredefinedTypes.TYPE_STRING,
            "id", PredefinedTypes.TYPE_STRING, "data", PredefinedTypes.TYPE_STRING, "retry", PredefinedTypes.TYPE_INT,
            "comment", PredefinedTypes.TYPE_STRING);

    private SseEvent() {
    }

    public static Type get() {
        return TYPE;
    }
}
