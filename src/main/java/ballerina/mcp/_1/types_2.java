package ballerina.mcp._1;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

public class types_2 {
    /**
     * Default for the session parameter of AdvancedService.onCallTool: no session.
     */
    public static Object $AdvancedService_AdvancedService_onCallTool_session(Strand __strand, MapValue params) {
        // Nil here means onCallTool runs without a session unless the caller passes one.
        return null;
    }
}
