// Stand-in for the HTTP module: the client compression setting, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class Compression {
    private static final Type TYPE = HttpModule.record("Compression");

    private Compression() {
    }

    public static Type get() {
        return TYPE;
    }
}
