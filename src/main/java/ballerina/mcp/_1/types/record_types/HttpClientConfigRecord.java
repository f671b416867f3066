/*
 * Builds the runtime type for a closed anonymous record of HTTP client settings whose field types
 * come from the http module's type references and this module's union types. get() builds the
 * twenty-entry field map once, under the shared type-initializing lock, then registers
 * loadAnnotations, which marks the type loaded. Each field type comes from that type's own get(),
 * called while this thread holds the lock, so those builds run nested inside this one. No rest
 * field type is set.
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

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HttpClientConfigRecord {
    
    /**
     * Made true only in loadAnnotations; if addFields throws, it stays false and a later get()
     * retries the whole build.
     */
    private static volatile boolean loaded = false;
    /**
     * Stays true if the build throws, but a later caller still takes the lock, because the
     * shortcut below also needs the lock to be held by the calling thread.
     */
    private static volatile boolean loading = false;
    /**
     * The field list in this type string must match addFields name for name; the map is filled in
     * that same order.
     */
    public static final BRecordType recordType = new BRecordType("record {| never sessionId?; ballerina/http:2.16.6:ClientSecureSocket? secureSocket; ballerina/http:2.16.6:HttpVersion httpVersion; ballerina/http:2.16.6:ClientHttp1Settings http1Settings; ballerina/http:2.16.6:ClientHttp2Settings http2Settings; decimal timeout; string forwarded; ballerina/http:2.16.6:FollowRedirects? followRedirects; ballerina/http:2.16.6:PoolConfiguration? poolConfig; ballerina/http:2.16.6:CacheConfig cache; ballerina/http:2.16.6:Compression compression; ballerina/http:2.16.6:ClientAuthConfig? auth; ballerina/http:2.16.6:CircuitBreakerConfig? circuitBreaker; ballerina/http:2.16.6:RetryConfig? retryConfig; ballerina/http:2.16.6:CookieConfig? cookieConfig; ballerina/http:2.16.6:ResponseLimitConfigs responseLimits; ballerina/http:2.16.6:ProxyConfig? proxy; boolean validation; ballerina/http:2.16.6:ClientSocketConfig socketConfig; boolean laxDataBinding; |}", "$anonType$_16", 
            McpModule.module, 2049, true, 0);

    private HttpClientConfigRecord() {
    }

    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }
        // A nested field-type build that refers back here reaches this while the lock is held and
        // receives the object with its fields not yet attached.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType; // This occurs for recursive types
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                loading = true;
                BRecordType recordTypeRef = recordType;
                // LinkedHashMap keeps insertion order, so the fields keep the order in which they
                // are put in addFields.
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                // The map is attached only after all twenty entries are in it.
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(HttpClientConfigRecord::loadAnnotations);
            }
        } finally {
            // Released even when a field type's get() throws, so a failed build does not block
            // other threads.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recordType;
    }

    /**
     * Any field type call may start that type's own build under the same lock, and a failure in
     * any of them propagates out of get().
     */
    private static void addFields(LinkedHashMap fields) {
        // sessionId is typed never and uses a different flag value from the other fields; because
        // never has no values, a value of this record can never hold this key.
        fields.put("sessionId", new BField(PredefinedTypes.TYPE_NEVER, "sessionId", 4096L));
        fields.put("secureSocket", new BField(SecureSocketOptionalUnion.get(), "secureSocket", 274877906945L));
        fields.put("httpVersion", new BField(HttpVersionUnion.get(), "httpVersion", 274877906945L));
        fields.put("http1Settings", new BField(ClientHttp1Settings.get(), "http1Settings", 274877906945L));
        fields.put("http2Settings", new BField(ClientHttp2Settings.get(), "http2Settings", 274877906945L));
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fields.put("forwarded", new BField(PredefinedTypes.TYPE_STRING, "forwarded", 274877906945L));
        fields.put("followRedirects", new BField(FollowRedirectsOptionalUnion.get(), "followRedirects", 274877906945L));
        fields.put("poolConfig", new BField(PoolConfigOptionalUnion.get(), "poolConfig", 274877906945L));
        fields.put("cache", new BField(CacheConfig.get(), "cache", 274877906945L));
        fields.put("compression", new BField(Compression.get(), "compression", 274877906945L));
        fields.put("auth", new BField(ClientAuthOptionalUnion.get(), "auth", 274877906945L));
        fields.put("circuitBreaker", new BField(CircuitBreakerOptionalUnion.get(), "circuitBreaker", 274877906945L));
        fields.put("retryConfig", new BField(RetryConfigOptionalUnion.get(), "retryConfig", 274877906945L));
        fields.put("cookieConfig", new BField(CookieConfigOptionalUnion.get(), "cookieConfig", 274877906945L));
        fields.put("responseLimits", new BField(ResponseLimitConfigs.get(), "responseLimits", 274877906945L));
        fields.put("proxy", new BField(ProxyConfigOptionalUnion.get(), "proxy", 274877906945L));
        fields.put("validation", new BField(PredefinedTypes.TYPE_BOOLEAN, "validation", 274877906945L));
        fields.put("socketConfig", new BField(ClientSocketConfig.get(), "socketConfig", 274877906945L));
        // laxDataBinding is the last entry, matching the end of the type string.
        fields.put("laxDataBinding", new BField(PredefinedTypes.TYPE_BOOLEAN, "laxDataBinding", 274877906945L));
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }
}
