/*
 * Lazily builds the runtime record type describing the streamable HTTP client transport settings.
 * The record has twenty fields, most of them typed by HTTP client types or by local optional
 * unions. get() fills the shared instance once under the global type-initialization lock, adds a
 * default for every field except sessionId, leaves the rest type null, and then schedules
 * annotation loading. The loadAnnotations callback is the only code that sets the loaded flag and
 * clears the loading flag. Until that callback runs, callers other than a re-entering owner go
 * through the lock.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;
import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.ClientAuthOptionalUnion;
import ballerina.mcp._1.constants.union_types.CircuitBreakerOptionalUnion;
import ballerina.mcp._1.constants.union_types.CookieConfigOptionalUnion;
import ballerina.mcp._1.constants.union_types.FollowRedirectsOptionalUnion;
import ballerina.mcp._1.constants.union_types.HttpVersionUnion;
import ballerina.mcp._1.constants.union_types.PoolConfigOptionalUnion;
import ballerina.mcp._1.constants.union_types.ProxyConfigOptionalUnion;
import ballerina.mcp._1.constants.union_types.RetryConfigOptionalUnion;
import ballerina.mcp._1.constants.union_types.SecureSocketOptionalUnion;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;
import ballerina.mcp.v1.identifiers.global_vars.StreamableHttpClientTransportConfigAuthFunction;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$cache;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$circuitBreaker;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$compression;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$cookieConfig;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$followRedirects;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$forwarded;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$http1Settings;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$http2Settings;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$httpVersion;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$laxDataBinding;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$poolConfig;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$proxy;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$responseLimits;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$retryConfig;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$secureSocket;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$socketConfig;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$timeout;
import ballerina.mcp.v1.identifiers.global_vars.$r$StreamableHttpClientTransportConfig$r$validation;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class StreamableHttpClientTransportConfig {

    private StreamableHttpClientTransportConfig() {
    }

    /**
     * The record is allocated empty when the class loads and is populated in place, so every
     * caller receives this same instance.
     */
    public static final BRecordType streamableConfigType = new BRecordType("StreamableHttpClientTransportConfig", "StreamableHttpClientTransportConfig", McpModule.module, 1L, true, 0);
    private static volatile boolean streamableConfigLoaded = false;
    private static volatile boolean streamableConfigLoading = false;

    /**
     * Runs after annotation processing, and it is the only place the loaded flag becomes true. The
     * order of the two flag writes means a reader never sees both flags false once the build has
     * finished.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, streamableConfigType);
        streamableConfigLoaded = true;
        streamableConfigLoading = false;
    }

    /**
     * The fast path reads the volatile loaded flag without locking.
     */
    public static BRecordType get() {
        if (streamableConfigLoaded) {
            return streamableConfigType;
        }

        // A thread already holding the global lock while loading is under way is re-entering its
        // own build. This can happen through one of the many field types resolved in addFields, so
        // it gets the partial instance instead of recursing.
        if (streamableConfigLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return streamableConfigType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock, because another thread may have finished the build
            // while this one was blocked.
            if (streamableConfigLoaded) {
                return streamableConfigType;
            }

            // Set before addFields, because resolving field types is where re-entry can happen.
            streamableConfigLoading = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            streamableConfigType.setFields(fields);

            // Defaults are built after setFields, in a separate map keyed by field name. Insertion
            // order here differs from the field order, which does not matter for lookup by key.
            LinkedHashMap defaultValues = new LinkedHashMap<>();
            addDefaultValues(defaultValues);

            streamableConfigType.setDefaultValues(defaultValues);
            // A null rest type matches the ServiceConfiguration record, whereas the Resource-style
            // records use anydata.
            streamableConfigType.restFieldType = null;
            // Annotation loading is handed to TypeInitializer last, after fields and defaults are
            // in place.
            TypeInitializer.loadTypeAnnotations(StreamableHttpClientTransportConfig::loadAnnotations);

        } finally {
            // The unlock sits in finally, so an exception while building fields or defaults still
            // releases the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return streamableConfigType;
    }

    private static void addFields(LinkedHashMap fields) {
        // sessionId carries a flag value that differs from the one shared by the other nineteen
        // fields. It is also the only field without an entry in addDefaultValues.
        fields.put("sessionId", new BField(PredefinedTypes.TYPE_STRING, "sessionId", 274877911041L));
        // Fields whose types can be absent use unions from this module, such as
        // SecureSocketOptionalUnion. Fields with plain HTTP config types use the HTTP module's
        // type references directly.
        fields.put("secureSocket", new BField(SecureSocketOptionalUnion.get(), "secureSocket", 274877906945L));
        fields.put("httpVersion", new BField(HttpVersionUnion.get(), "httpVersion", 274877906945L));
        fields.put("http1Settings", new BField(ClientHttp1Settings.get(), "http1Settings", 274877906945L));
        fields.put("http2Settings", new BField(ClientHttp2Settings.get(), "http2Settings", 274877906945L));
        // timeout is typed as a decimal, so its default must be a decimal value to fit the field
        // type.
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fields.put("forwarded", new BField(PredefinedTypes.TYPE_STRING, "forwarded", 274877906945L));
        fields.put("followRedirects", new BField(FollowRedirectsOptionalUnion.get(), "followRedirects", 274877906945L));
        fields.put("poolConfig", new BField(PoolConfigOptionalUnion.get(), "poolConfig", 274877906945L));
        fields.put("cache", new BField(CacheConfig.get(), "cache", 274877906945L));
        fields.put("compression", new BField(Compression.get(), "compression", 274877906945L));
        // The auth field's type is an optional union. Its default is the only one in this record
        // taken from a holder named as a function.
        fields.put("auth", new BField(ClientAuthOptionalUnion.get(), "auth", 274877906945L));
        fields.put("circuitBreaker", new BField(CircuitBreakerOptionalUnion.get(), "circuitBreaker", 274877906945L));
        fields.put("retryConfig", new BField(RetryConfigOptionalUnion.get(), "retryConfig", 274877906945L));
        fields.put("cookieConfig", new BField(CookieConfigOptionalUnion.get(), "cookieConfig", 274877906945L));
        fields.put("responseLimits", new BField(ResponseLimitConfigs.get(), "responseLimits", 274877906945L));
        fields.put("proxy", new BField(ProxyConfigOptionalUnion.get(), "proxy", 274877906945L));
        fields.put("validation", new BField(PredefinedTypes.TYPE_BOOLEAN, "validation", 274877906945L));
        fields.put("socketConfig", new BField(ClientSocketConfig.get(), "socketConfig", 274877906945L));
        // laxDataBinding and validation are the two boolean fields, and each gets its own default
        // entry.
        fields.put("laxDataBinding", new BField(PredefinedTypes.TYPE_BOOLEAN, "laxDataBinding", 274877906945L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Nineteen entries are added here, one for every field except sessionId. Each value is
        // read from a static field of a per-field holder class.
        defaultValues.put("responseLimits", $r$StreamableHttpClientTransportConfig$r$responseLimits.responseLimitsValue);
        defaultValues.put("cookieConfig", $r$StreamableHttpClientTransportConfig$r$cookieConfig.cookieConfigValue);
        defaultValues.put("cache", $r$StreamableHttpClientTransportConfig$r$cache.cacheConfigValue);
        defaultValues.put("retryConfig", $r$StreamableHttpClientTransportConfig$r$retryConfig.retryConfigValue);
        // auth is the only entry whose holder class follows the function naming used by
        // ServiceConfiguration's defaults.
        defaultValues.put("auth", StreamableHttpClientTransportConfigAuthFunction.streamableHttpClientTransportConfigAuthFunction);
        defaultValues.put("poolConfig", $r$StreamableHttpClientTransportConfig$r$poolConfig.poolConfigValue);
        defaultValues.put("forwarded", $r$StreamableHttpClientTransportConfig$r$forwarded.forwardedValue);
        defaultValues.put("timeout", $r$StreamableHttpClientTransportConfig$r$timeout.timeoutValue);
        defaultValues.put("laxDataBinding", $r$StreamableHttpClientTransportConfig$r$laxDataBinding.laxDataBindingValue);
        defaultValues.put("socketConfig", $r$StreamableHttpClientTransportConfig$r$socketConfig.socketConfigValue);
        defaultValues.put("proxy", $r$StreamableHttpClientTransportConfig$r$proxy.proxyValue);
        defaultValues.put("httpVersion", $r$StreamableHttpClientTransportConfig$r$httpVersion.httpVersionValue);
        defaultValues.put("followRedirects", $r$StreamableHttpClientTransportConfig$r$followRedirects.followRedirectsValue);
        defaultValues.put("secureSocket", $r$StreamableHttpClientTransportConfig$r$secureSocket.secureSocketValue);
        defaultValues.put("circuitBreaker", $r$StreamableHttpClientTransportConfig$r$circuitBreaker.circuitBreakerValue);
        defaultValues.put("http2Settings", $r$StreamableHttpClientTransportConfig$r$http2Settings.http2SettingsValue);
        defaultValues.put("compression", $r$StreamableHttpClientTransportConfig$r$compression.compressionValue);
        defaultValues.put("validation", $r$StreamableHttpClientTransportConfig$r$validation.validationValue);
        // A missing entry here would leave that field with no registered default. A key spelled
        // differently from the addFields name would not pair with its field.
        defaultValues.put("http1Settings", $r$StreamableHttpClientTransportConfig$r$http1Settings.http1SettingsValue);
    }
}
