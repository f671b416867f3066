// Stand-in for the HTTP module: the distinct http:Service object type that a listener serves.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BTypeIdSet;

public class Service {
    private static final BServiceType TYPE = new BServiceType("Service", HttpModule.MODULE, 0L);

    static {
        BTypeIdSet typeIds = new BTypeIdSet();
        typeIds.add(HttpModule.MODULE, "Service", true);
        TYPE.setTypeIdSet(typeIds);
    }

    private Service() {
    }

    public static Type get() {
        return TYPE;
    }
}
