package ballerina.mcp._1;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.stdlib.mcp.McpServiceMethodHelper;

public class init {
    /**
     * The module's init function.
     */
    public static void init(Strand __strand) {
        // The module's only init step.
        setModule(__strand);
    }

    /**
     * Hands this module to the native helper, which names the module's annotations by it.
     */
    public static void setModule(Strand __strand) {
        // The environment carries the current module; setModule takes no arguments, hence the
        // empty parameter array.
        McpServiceMethodHelper.setModule(new BalEnvironment(__strand, $_init.$currentModule, "setModule", new Parameter[0]));
    }
}
