// Stand-in for the HTTP module: the client HTTP/1.1 settings, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class ClientHttp1Settings {
    private static final Type TYPE = HttpModule.record("ClientHttp1Settings");

    private ClientHttp1Settings() {
    }

    public static Type get() {
        return TYPE;
    }
}
