// Stand-in for the HTTP module: the Headers object type.
package ballerina.http._2.types.object_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.internal.types.BObjectType;

public class Headers {
    private static final BObjectType TYPE = new BObjectType("Headers", HttpModule.MODULE, 0L);

    private Headers() {
    }

    public static BObjectType get() {
        return TYPE;
    }
}
