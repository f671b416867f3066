package ballerina.mcp._1.constants.modules;

import io.ballerina.runtime.api.Module;

/**
 * Identity of the http module, ballerina/http version 2.
 */
public class HttpModule {
    /**
     * Only the major version, "2", is recorded, not a full release.
     */
    public static final Module module = new Module("ballerina", "http", "2");
    private HttpModule() {}
}
