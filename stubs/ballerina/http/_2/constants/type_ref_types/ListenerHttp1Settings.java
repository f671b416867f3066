// Stand-in for the HTTP module: the listener HTTP/1.1 settings, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class ListenerHttp1Settings {
    private static final Type TYPE = HttpModule.record("ListenerHttp1Settings");

    private ListenerHttp1Settings() {
    }

    public static Type get() {
        return TYPE;
    }
}
