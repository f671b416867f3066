// Stand-in for the HTTP module: the client socket settings, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class ClientSocketConfig {
    private static final Type TYPE = HttpModule.record("ClientSocketConfig");

    private ClientSocketConfig() {
    }

    public static Type get() {
        return TYPE;
    }
}
