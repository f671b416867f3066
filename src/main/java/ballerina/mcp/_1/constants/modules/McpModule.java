package ballerina.mcp._1.constants.modules;

import io.ballerina.runtime.api.Module;

/**
 * Identity of this module, ballerina/mcp version 1.
 */
public class McpModule {
    /**
     * Org, name and major version only; every type in this module shares it.
     */
    public static final Module module = new Module("ballerina", "mcp", "1");
    private McpModule() {}
}
