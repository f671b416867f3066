/*
 * Exposes GeneratedFunctions routines as static methods of one shape, each taking an Object array
 * and returning Object, so a caller can hold and invoke any of them through the same function
 * type. Every method reads only args[0], casts it to Strand and returns the delegate's result
 * untouched; later elements are ignored. An empty array throws ArrayIndexOutOfBoundsException, and
 * a non-Strand first element throws ClassCastException before the delegate runs. The class itself
 * holds no fields.
 */
package ballerina.mcp._1.lambdas;

import ballerina.mcp._1.functions.GeneratedFunctions;

import io.ballerina.runtime.internal.scheduling.Strand;

public class McpLambdas {
    /**
     * Private, so no code outside the class can create an instance; every member is static.
     */
    private McpLambdas() {
    }

    /**
     * Unlike toolExecutionTaskSupport below, this routes to the $gen$ delegate whose name ends in
     * _2; the two are distinct methods.
     */
    public static Object genToolExecutionTaskSupport(Object[] args) {
        return GeneratedFunctions.$gen$$r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport_2(
                (Strand) args[0]
        );
    }

    /**
     * Pairs with serviceConfigurationSessionMode: same argument, but it calls the
     * StreamableHttpServiceConfiguration delegate rather than the ServiceConfiguration one.
     */
    public static Object streamableHttpServiceConfigurationSessionMode(Object[] args) {
        return GeneratedFunctions.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode(
                (Strand) args[0]
        );
    }

    /**
     * Nothing from the caller reaches the delegate except the Strand; no configuration value is
     * passed in.
     */
    public static Object streamableHttpServiceConfigurationHttpConfig(Object[] args) {
        return GeneratedFunctions.$StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig(
                (Strand) args[0]
        );
    }

    /**
     * ServiceConfiguration counterpart of streamableHttpServiceConfigurationSessionMode, so a
     * change to the argument layout has to be made in both.
     */
    public static Object serviceConfigurationSessionMode(Object[] args) {
        return GeneratedFunctions.$ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode(
                (Strand) args[0]
        );
    }

    public static Object serviceConfigurationHttpConfig(Object[] args) {
        return GeneratedFunctions.$ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig(
                (Strand) args[0]
        );
    }

    /**
     * First of four request and notification adapters; each returns its delegate's result
     * unchanged, and none receives a request object, only the Strand.
     */
    public static Object callToolRequestMethod(Object[] args) {
        return GeneratedFunctions.$CallToolRequest_$r$CallToolRequest$r$method(
                (Strand) args[0]
        );
    }

    /**
     * Same layout as callToolRequestMethod; only the target delegate differs.
     */
    public static Object listToolsRequestMethod(Object[] args) {
        return GeneratedFunctions.$ListToolsRequest_$r$ListToolsRequest$r$method(
                (Strand) args[0]
        );
    }

    public static Object initializedNotificationMethod(Object[] args) {
        return GeneratedFunctions.$InitializedNotification_$r$InitializedNotification$r$method(
                (Strand) args[0]
        );
    }

    public static Object initializeRequestMethod(Object[] args) {
        return GeneratedFunctions.$InitializeRequest_$r$InitializeRequest$r$method(
                (Strand) args[0]
        );
    }

    /**
     * Starts the run of StreamableHttpClientTransportConfig adapters, one per delegate, through
     * responseLimits; their order in the class has no effect on behaviour.
     */
    public static Object streamableHttpClientTransportConfigValidation(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$validation(
                (Strand) args[0]
        );
    }

    /**
     * Client-side http1Settings; listenerConfigurationHttp1Settings calls a separate listener-side
     * delegate.
     */
    public static Object streamableHttpClientTransportConfigHttp1Settings(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$http1Settings(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigCompression(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$compression(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigHttp2Settings(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$http2Settings(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigCircuitBreaker(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$circuitBreaker(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigSecureSocket(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$secureSocket(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigFollowRedirects(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$followRedirects(
                (Strand) args[0]
        );
    }

    /**
     * No conversion to a narrower type happens here; the delegate's result goes back as a plain
     * Object for the caller to cast.
     */
    public static Object streamableHttpClientTransportConfigHttpVersion(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$httpVersion(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigProxy(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$proxy(
                (Strand) args[0]
        );
    }

    /**
     * Like every adapter here it catches nothing, so anything the delegate throws reaches the
     * caller directly.
     */
    public static Object streamableHttpClientTransportConfigLaxDataBinding(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$laxDataBinding(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigSocketConfig(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$socketConfig(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigForwarded(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$forwarded(
                (Strand) args[0]
        );
    }

    /**
     * Client transport timeout; listenerConfigurationTimeout calls a separate delegate.
     */
    public static Object streamableHttpClientTransportConfigTimeout(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$timeout(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigPoolConfig(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$poolConfig(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigRetryConfig(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$retryConfig(
                (Strand) args[0]
        );
    }

    /**
     * A null args[0] passes the cast and reaches the delegate as a null Strand.
     */
    public static Object streamableHttpClientTransportConfigAuth(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$auth(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigCookieConfig(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$cookieConfig(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigCache(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$cache(
                (Strand) args[0]
        );
    }

    public static Object streamableHttpClientTransportConfigResponseLimits(Object[] args) {
        return GeneratedFunctions.$r$StreamableHttpClientTransportConfig$r$responseLimits(
                (Strand) args[0]
        );
    }

    /**
     * Starts the ListenerConfiguration adapters, which run through requestLimits with the same
     * single-Strand layout as the client transport ones.
     */
    public static Object listenerConfigurationTimeout(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$timeout(
                (Strand) args[0]
        );
    }

    public static Object listenerConfigurationHttp1Settings(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$http1Settings(
                (Strand) args[0]
        );
    }

    public static Object listenerConfigurationTimeBetweenStaleEviction(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$timeBetweenStaleEviction(
                (Strand) args[0]
        );
    }

    /**
     * The delegate is called directly on the caller's thread, and its result is returned as soon
     * as it completes.
     */
    public static Object listenerConfigurationGracefulStopTimeout(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$gracefulStopTimeout(
                (Strand) args[0]
        );
    }

    public static Object listenerConfigurationHost(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$host(
                (Strand) args[0]
        );
    }

    /**
     * Distinct from the client transport secureSocket adapter; the two call separate delegates.
     */
    public static Object listenerConfigurationSecureSocket(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$secureSocket(
                (Strand) args[0]
        );
    }

    public static Object listenerConfigurationMinIdleTimeInStaleState(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$minIdleTimeInStaleState(
                (Strand) args[0]
        );
    }

    /**
     * Listener-side httpVersion; streamableHttpClientTransportConfigHttpVersion calls a different
     * delegate despite the shared name.
     */
    public static Object listenerConfigurationHttpVersion(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$httpVersion(
                (Strand) args[0]
        );
    }

    public static Object listenerConfigurationServer(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$server(
                (Strand) args[0]
        );
    }

    /**
     * No range check or conversion is done here; the delegate's result is passed back as an
     * Object.
     */
    public static Object listenerConfigurationHttp2InitialWindowSize(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$http2InitialWindowSize(
                (Strand) args[0]
        );
    }

    /**
     * Listener socketConfig adapter; streamableHttpClientTransportConfigSocketConfig targets a
     * different delegate.
     */
    public static Object listenerConfigurationSocketConfig(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$socketConfig(
                (Strand) args[0]
        );
    }

    public static Object listenerConfigurationRequestLimits(Object[] args) {
        return GeneratedFunctions.$r$ListenerConfiguration$r$requestLimits(
                (Strand) args[0]
        );
    }

    /**
     * Calls the non-$gen$ taskSupport delegate; genToolExecutionTaskSupport calls the other one.
     */
    public static Object toolExecutionTaskSupport(Object[] args) {
        return GeneratedFunctions.$ToolExecution_$r$ToolExecution$r$taskSupport(
                (Strand) args[0]
        );
    }
}
