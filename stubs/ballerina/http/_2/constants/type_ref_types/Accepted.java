// Stand-in for the HTTP module: the Accepted status-code response record.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BMapType;

public class Accepted {
    /**
     * Unlike the HTTP module, headers here may hold any anydata.
     */
    private static final Type TYPE = HttpModule.record("Accepted", "mediaType", PredefinedTypes.TYPE_STRING,
            "headers", new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "body", PredefinedTypes.TYPE_ANYDATA);

    private Accepted() {
    }

    public static Type get() {
        return TYPE;
    }
}
