// Stand-in for the HTTP module: the NotFound status-code response record.
package ballerina.http._2.constants.type_ref_types;

import ballerina.http._2.constants.modules.HttpModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BMapType;

public class NotFound {
    /**
     * Lacks the real record's status field.
     */
    private static final Type TYPE = HttpModule.record("NotFound", "mediaType", PredefinedTypes.TYPE_STRING,
            "headers", new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "body", PredefinedTypes.TYPE_ANYDATA);

    private NotFound() {
    }

    public static Type get() {
        return TYPE;
    }
}
