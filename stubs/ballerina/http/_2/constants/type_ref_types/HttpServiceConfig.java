// Stand-in for the HTTP module: the service configuration (the ServiceConfig annotation), a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class HttpServiceConfig {
    private static final Type TYPE = HttpModule.record("HttpServiceConfig");

    private HttpServiceConfig() {
    }

    public static Type get() {
        return TYPE;
    }
}
