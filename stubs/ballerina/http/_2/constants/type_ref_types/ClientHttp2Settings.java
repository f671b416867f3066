// Stand-in for the HTTP module: the client HTTP/2 settings, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class ClientHttp2Settings {
    private static final Type TYPE = HttpModule.record("ClientHttp2Settings");

    private ClientHttp2Settings() {
    }

    public static Type get() {
        return TYPE;
    }
}
