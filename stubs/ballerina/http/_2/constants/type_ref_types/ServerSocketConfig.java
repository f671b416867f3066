// Stand-in for the HTTP module: the listener socket settings, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class ServerSocketConfig {
    private static final Type TYPE = HttpModule.record("ServerSocketConfig");

    private ServerSocketConfig() {
    }

    public static Type get() {
        return TYPE;
    }
}
