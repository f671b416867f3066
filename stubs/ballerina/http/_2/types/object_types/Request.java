// Stand-in for the HTTP module: the Request object type.
package ballerina.http._2.types.object_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.internal.types.BObjectType;

public class Request {
    private static final BObjectType TYPE = new BObjectType("Request", HttpModule.MODULE, 0L);

    private Request() {
    }

    public static BObjectType get() {
        return TYPE;
    }
}
