/*
 * Supplies default values for record fields, each as a static function of the running strand that
 * builds only its one value. Constant defaults return module constants; nested record defaults are
 * made by utils.createRecord for record types of the http module; and a nil default is Java null.
 */
package ballerina.mcp._1.functions;

import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;
import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.http._2.constants.type_ref_types.HttpServiceConfig;
import ballerina.http._2.constants.type_ref_types.ListenerHttp1Settings;
import ballerina.http._2.constants.type_ref_types.RequestLimitConfigs;
import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;
import ballerina.http._2.constants.type_ref_types.ServerSocketConfig;
import ballerina.mcp._1.identifiers.constants.AUTO;
import ballerina.mcp._1.identifiers.constants.NOTIFICATION_INITIALIZED;
import ballerina.mcp._1.identifiers.constants.REQUEST_CALL_TOOL;
import ballerina.mcp._1.identifiers.constants.REQUEST_INITIALIZE;
import ballerina.mcp._1.identifiers.constants.REQUEST_LIST_TOOLS;
import ballerina.mcp._1.identifiers.constants.TASK_SUPPORT_FORBIDDEN;
import ballerina.mcp._1.utils;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.BmpStringValue;
import io.ballerina.runtime.internal.values.DecimalValue;

import java.math.BigDecimal;

/**
 * The default values of record fields, one function per field, reached through the module's
 * function table and through the lambda adapters that the record types hold.
 */
public class GeneratedFunctions {
    /**
     * No instances; every member is static.
     */
    private GeneratedFunctions() {
    }

    /**
     * Each request or notification record's method field defaults to its matching method constant,
     * so a record built without that field still names a method.
     */
    public static Object $CallToolRequest_$r$CallToolRequest$r$method(Strand __strand) {
        return REQUEST_CALL_TOOL.value;
    }

    public static Object $InitializeRequest_$r$InitializeRequest$r$method(Strand __strand) {
        return REQUEST_INITIALIZE.value;
    }

    public static Object $InitializedNotification_$r$InitializedNotification$r$method(Strand __strand) {
        return NOTIFICATION_INITIALIZED.value;
    }

    public static Object $ListToolsRequest_$r$ListToolsRequest$r$method(Strand __strand) {
        return REQUEST_LIST_TOOLS.value;
    }

    /**
     * The nested httpConfig default is a record of the http module's HttpServiceConfig type, made
     * by utils.createRecord with no field values passed in.
     */
    public static Object $ServiceConfiguration_$r$ServiceConfiguration$r$httpConfig(Strand __strand) {
        return utils.createRecord(HttpServiceConfig.get());
    }

    /**
     * Session mode defaults to AUTO, which service_utils.determineEffectiveSessionMode settles per
     * request.
     */
    public static Object $ServiceConfiguration_$r$ServiceConfiguration$r$sessionMode(Strand __strand) {
        return AUTO.value;
    }

    /**
     * Same defaults as ServiceConfiguration, so both configuration records start out alike.
     */
    public static Object $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$httpConfig(Strand __strand) {
        return utils.createRecord(HttpServiceConfig.get());
    }

    public static Object $StreamableHttpServiceConfiguration_$r$StreamableHttpServiceConfiguration$r$sessionMode(Strand __strand) {
        return AUTO.value;
    }

    public static Object $ToolExecution_$r$ToolExecution$r$taskSupport(Strand __strand) {
        return TASK_SUPPORT_FORBIDDEN.value;
    }

    /**
     * The readonly form of ToolExecution gets the same taskSupport default as the plain form
     * above; changing one without the other would make them differ.
     */
    public static Object $gen$$r$_ballerina_0047mcp_00581_0058ToolExecution___readonly_$r$taskSupport_2(Strand __strand) {
        return TASK_SUPPORT_FORBIDDEN.value;
    }

    public static Object $r$ListenerConfiguration$r$host(Strand __strand) {
        return new BmpStringValue("0.0.0.0");
    }

    public static Object $r$ListenerConfiguration$r$http1Settings(Strand __strand) {
        return utils.createRecord(ListenerHttp1Settings.get());
    }

    /**
     * Returning null gives the Ballerina nil value, so secure sockets are unset by default; the
     * other null defaults below work the same way.
     */
    public static Object $r$ListenerConfiguration$r$secureSocket(Strand __strand) {
        return null;
    }

    /**
     * HTTP version defaults to the string 1.1, for both the listener and the client transport.
     */
    public static Object $r$ListenerConfiguration$r$httpVersion(Strand __strand) {
        return new BmpStringValue("1.1");
    }

    /**
     * Decimal defaults are built from strings, so 60 stays an exact decimal with no floating-point
     * step.
     */
    public static Object $r$ListenerConfiguration$r$timeout(Strand __strand) {
        return new DecimalValue(new BigDecimal("60"));
    }

    public static Object $r$ListenerConfiguration$r$server(Strand __strand) {
        return null;
    }

    public static Object $r$ListenerConfiguration$r$requestLimits(Strand __strand) {
        return utils.createRecord(RequestLimitConfigs.get());
    }

    public static Object $r$ListenerConfiguration$r$gracefulStopTimeout(Strand __strand) {
        return new DecimalValue(new BigDecimal("0"));
    }

    public static Object $r$ListenerConfiguration$r$socketConfig(Strand __strand) {
        return utils.createRecord(ServerSocketConfig.get());
    }

    /**
     * The Java long is boxed and stands for the Ballerina int 65535.
     */
    public static Object $r$ListenerConfiguration$r$http2InitialWindowSize(Strand __strand) {
        return 65535L;
    }

    public static Object $r$ListenerConfiguration$r$minIdleTimeInStaleState(Strand __strand) {
        return new DecimalValue(new BigDecimal("300"));
    }

    public static Object $r$ListenerConfiguration$r$timeBetweenStaleEviction(Strand __strand) {
        return new DecimalValue(new BigDecimal("30"));
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$secureSocket(Strand __strand) {
        return null;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$httpVersion(Strand __strand) {
        return new BmpStringValue("1.1");
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$http1Settings(Strand __strand) {
        return utils.createRecord(ClientHttp1Settings.get());
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$http2Settings(Strand __strand) {
        return utils.createRecord(ClientHttp2Settings.get());
    }

    /**
     * The client transport timeout default is 30, half the listener's 60.
     */
    public static Object $r$StreamableHttpClientTransportConfig$r$timeout(Strand __strand) {
        return new DecimalValue(new BigDecimal("30"));
    }

    /**
     * Forwarded header handling defaults to the string disable.
     */
    public static Object $r$StreamableHttpClientTransportConfig$r$forwarded(Strand __strand) {
        return new BmpStringValue("disable");
    }

    /**
     * followRedirects, poolConfig, auth, circuitBreaker, retryConfig, cookieConfig and proxy all
     * default to nil as well.
     */
    public static Object $r$StreamableHttpClientTransportConfig$r$followRedirects(Strand __strand) {
        return null;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$poolConfig(Strand __strand) {
        return null;
    }

    /**
     * Cache, compression, response limits and socket settings default to records of the http
     * module's own types, made the same way as httpConfig.
     */
    public static Object $r$StreamableHttpClientTransportConfig$r$cache(Strand __strand) {
        return utils.createRecord(CacheConfig.get());
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$compression(Strand __strand) {
        return utils.createRecord(Compression.get());
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$auth(Strand __strand) {
        return null;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$circuitBreaker(Strand __strand) {
        return null;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$retryConfig(Strand __strand) {
        return null;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$cookieConfig(Strand __strand) {
        return null;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$responseLimits(Strand __strand) {
        return utils.createRecord(ResponseLimitConfigs.get());
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$proxy(Strand __strand) {
        return null;
    }

    /**
     * Boolean defaults are boxed by Java: validation on, lax data binding off.
     */
    public static Object $r$StreamableHttpClientTransportConfig$r$validation(Strand __strand) {
        return true;
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$socketConfig(Strand __strand) {
        return utils.createRecord(ClientSocketConfig.get());
    }

    public static Object $r$StreamableHttpClientTransportConfig$r$laxDataBinding(Strand __strand) {
        return false;
    }
}
