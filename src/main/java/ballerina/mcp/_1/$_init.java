package ballerina.mcp._1;

import ballerina.mcp._1.constants.modules.McpModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Module lifecycle: init runs the module's init function; the module declares no listeners, so
 * start and stop have nothing to do.
 */
public class $_init {
    /**
     * Set when the class loads and set again on every $moduleInit.
     */
    public static Module $currentModule = McpModule.module;

    public static Object $moduleInit(Strand __strand) {
        $currentModule = McpModule.module;
        // This returns null after running init.init, so a null result from $moduleInit means
        // success.
        return $gen$_0046_0060init_0062_2(__strand);
    }

    public static Object $moduleStart(Strand __strand) {
        // The module has nothing to start, so this always returns null.
        return $gen$_0046_0060start_0062_2(__strand);
    }

    /**
     * Runs init, then start; an error from init is returned without starting.
     */
    public static Object $moduleExecute(Strand __strand) {
        Object result = $moduleInit(__strand);
        // A non-null result from init is an error, and execution stops before start.
        if (result != null) {
            return result;
        }
        return $moduleStart(__strand);
    }

    public static Object $gen$_0046_0060init_0062_2(Strand __strand) {
        init.init(__strand);
        return null;
    }

    public static Object $gen$_0046_0060start_0062_2(Strand __strand) {
        return null;
    }

    public static Object $gen$_0046_0060stop_0062_2(Strand __strand) {
        return null;
    }
}
