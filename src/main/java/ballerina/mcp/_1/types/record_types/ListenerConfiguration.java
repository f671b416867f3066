/*
 * Builds, once and on first use, the runtime record type for an HTTP listener configuration with
 * twelve fields. They cover host, HTTP/1 settings, secure socket, HTTP version, timeouts, server
 * name, request limits, socket options, HTTP/2 window size and stale-connection timing. Every
 * field has an entry in the default-value map. Three field types come from the http module's type
 * references, so building this type also triggers theirs. get() sets fields, defaults and a null
 * rest type under the global type-initializing lock, then hands loadAnnotations to the type
 * initializer.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.ListenerHttp1Settings;
import ballerina.http._2.constants.type_ref_types.RequestLimitConfigs;
import ballerina.http._2.constants.type_ref_types.ServerSocketConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HttpVersionUnion;
import ballerina.mcp._1.constants.union_types.SecureSocketUnionType;
import ballerina.mcp._1.constants.union_types.OptionalStringType;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationGracefulStopTimeoutFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationHostFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationHttp1SettingsFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationHttp2InitialWindowSizeFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationHttpVersionFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationMinIdleTimeInStaleStateFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationRequestLimitsFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationSecureSocketFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationServerFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationSocketConfigFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationTimeBetweenStaleEvictionFunction;
import ballerina.mcp.v1.identifiers.global_vars.ListenerConfigurationTimeoutFunction;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ListenerConfiguration {
    /**
     * Volatile, so a thread that reads true without the lock also sees the fields and defaults
     * written before the callback set it.
     */
    private static volatile boolean loaded;
    /**
     * Read outside the lock only together with isHeldByCurrentThread, so the early return applies
     * only to the thread doing the build.
     */
    private static volatile boolean loading;
    public static final BRecordType recordType = new BRecordType("ListenerConfiguration", "ListenerConfiguration",
            McpModule.module, 1L, true, 6);

    private ListenerConfiguration() {
    }

    /**
     * Applies the shared annotation data to recordType, then publishes it by setting loaded and
     * clearing loading.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    /**
     * Threads other than the builder block on the global lock during a build; the first to get the
     * lock while loaded is still false does the build.
     */
    public static BRecordType get() {
        if (loaded) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again after locking because a thread that was waiting may find loaded
            // already set.
            if (!loaded) {
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();

                addDefaultValues(defaultValues);
                recordType1.setDefaultValues(defaultValues);
                // A null rest type leaves no type for fields beyond the twelve listed.
                recordType1.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ListenerConfiguration::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    /**
     * Insertion order fixes field order, from host first to timeBetweenStaleEviction last; all
     * twelve fields share one flag value.
     */
    private static void addFields(LinkedHashMap fieldMap) {
        fieldMap.put("host", new BField(PredefinedTypes.TYPE_STRING, "host", 274877906945L));
        // http1Settings, requestLimits and socketConfig take their types from http module type
        // references, whose get() calls run here with the global lock held.
        fieldMap.put("http1Settings", new BField(ListenerHttp1Settings.get(), "http1Settings", 274877906945L));
        // secureSocket, httpVersion and server use union types from this package's constants
        // rather than predefined types.
        fieldMap.put("secureSocket", new BField(SecureSocketUnionType.get(), "secureSocket", 274877906945L));
        fieldMap.put("httpVersion", new BField(HttpVersionUnion.get(), "httpVersion", 274877906945L));
        // timeout, gracefulStopTimeout, minIdleTimeInStaleState and timeBetweenStaleEviction are
        // decimals; http2InitialWindowSize is the only int field.
        fieldMap.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fieldMap.put("server", new BField(OptionalStringType.get(), "server", 274877906945L));
        fieldMap.put("requestLimits", new BField(RequestLimitConfigs.get(), "requestLimits", 274877906945L));
        fieldMap.put("gracefulStopTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "gracefulStopTimeout", 274877906945L));
        fieldMap.put("socketConfig", new BField(ServerSocketConfig.get(), "socketConfig", 274877906945L));
        fieldMap.put("http2InitialWindowSize", new BField(PredefinedTypes.TYPE_INT, "http2InitialWindowSize", 274877906945L));
        fieldMap.put("minIdleTimeInStaleState", new BField(PredefinedTypes.TYPE_DECIMAL, "minIdleTimeInStaleState", 274877906945L));
        fieldMap.put("timeBetweenStaleEviction", new BField(PredefinedTypes.TYPE_DECIMAL, "timeBetweenStaleEviction", 274877906945L));
    }

    /**
     * Each key matches a field name put by addFields, so all twelve fields get a default; the
     * order here differs from addFields.
     */
    private static void addDefaultValues(LinkedHashMap fieldMap) {
        // Each value is a static supplier object from global_vars, registered here, not invoked.
        fieldMap.put("http2InitialWindowSize", ListenerConfigurationHttp2InitialWindowSizeFunction.listenerConfigurationHttp2InitialWindowSizeFunction);
        fieldMap.put("socketConfig", ListenerConfigurationSocketConfigFunction.listenerConfigurationSocketConfigFunction);
        fieldMap.put("requestLimits", ListenerConfigurationRequestLimitsFunction.listenerConfigurationRequestLimitsFunction);
        fieldMap.put("server", ListenerConfigurationServerFunction.listenerConfigurationServerFunction);
        fieldMap.put("httpVersion", ListenerConfigurationHttpVersionFunction.listenerConfigurationHttpVersionFunction);
        fieldMap.put("minIdleTimeInStaleState", ListenerConfigurationMinIdleTimeInStaleStateFunction.listenerConfigurationMinIdleTimeInStaleStateFunction);
        fieldMap.put("secureSocket", ListenerConfigurationSecureSocketFunction.listenerConfigurationSecureSocketFunction);
        fieldMap.put("host", ListenerConfigurationHostFunction.listenerConfigurationHostFunction);
        fieldMap.put("timeBetweenStaleEviction", ListenerConfigurationTimeBetweenStaleEvictionFunction.listenerConfigurationTimeBetweenStaleEvictionFunction);
        fieldMap.put("gracefulStopTimeout", ListenerConfigurationGracefulStopTimeoutFunction.listenerConfigurationGracefulStopTimeoutFunction);
        fieldMap.put("timeout", ListenerConfigurationTimeoutFunction.listenerConfigurationTimeoutFunction);
        fieldMap.put("http1Settings", ListenerConfigurationHttp1SettingsFunction.listenerConfigurationHttp1SettingsFunction);
    }
}
