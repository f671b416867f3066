// Stand-in for the HTTP module: the client cache settings, a record that takes any settings.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;

public class CacheConfig {
    private static final Type TYPE = HttpModule.record("CacheConfig");

    private CacheConfig() {
    }

    public static Type get() {
        return TYPE;
    }
}
