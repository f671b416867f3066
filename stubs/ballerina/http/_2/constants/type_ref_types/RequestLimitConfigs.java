// Stand-in for the HTTP module: the listener request limits, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class RequestLimitConfigs {
    private static final Type TYPE = HttpModule.record("RequestLimitConfigs");

    private RequestLimitConfigs() {
    }

    public static Type get() {
        return TYPE;
    }
}
