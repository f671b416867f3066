package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.ListenerHttp1Settings;
import ballerina.http._2.constants.type_ref_types.RequestLimitConfigs;
import ballerina.http._2.constants.type_ref_types.ServerSocketConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HttpVersionUnion;
import ballerina.mcp._1.constants.union_types.SecureSocketUnionType;
import ballerina.mcp._1.constants.union_types.EventDataType;
import ballerina.mcp._1.identifiers.global_vars.$annotation_data;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$gracefulStopTimeout;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$host;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$http1Settings;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$http2InitialWindowSize;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$httpVersion;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$minIdleTimeInStaleState;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$requestLimits;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$secureSocket;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$server;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$socketConfig;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$timeBetweenStaleEviction;
import ballerina.mcp._1.identifiers.global_vars.$r$ListenerConfiguration$r$timeout;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Lazily built descriptor for the closed ListenerConfiguration record; every field has a default,
 * so an empty value is filled in fully.
 */
public class ListenerConfiguration {
    private static volatile boolean loaded;
    private static volatile boolean loading;
    public static final BRecordType recordType = new BRecordType("ListenerConfiguration", "ListenerConfiguration",
            McpModule.module, 1L, true, 6);

    private ListenerConfiguration() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, recordType);
        loaded = true;
        loading = false;
    }

    /**
     * Sets fields, defaults and a closed rest type under the global type lock, then lets the
     * annotation loader set loaded to true.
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
            if (!loaded) {
                // Must be set before addFields, whose calls into the http type getters may loop
                // back here; the early return then avoids relocking.
                loading = true;
                BRecordType recordType1 = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();

                addFields(fields);
                recordType1.setFields(fields);
                LinkedHashMap defaultValues = new LinkedHashMap<>();

                addDefaultValues(defaultValues);
                recordType1.setDefaultValues(defaultValues);
                recordType1.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(ListenerConfiguration::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    /**
     * All twelve fields share one flag value, the one that also goes with the defaulted method
     * field in ListToolsRequest.
     */
    private static void addFields(LinkedHashMap fieldMap) {
        fieldMap.put("host", new BField(PredefinedTypes.TYPE_STRING, "host", 274877906945L));
        fieldMap.put("http1Settings", new BField(ListenerHttp1Settings.get(), "http1Settings", 274877906945L));
        // secureSocket, httpVersion and server take union types, so the defaults below must hold
        // values those unions accept.
        fieldMap.put("secureSocket", new BField(SecureSocketUnionType.get(), "secureSocket", 274877906945L));
        fieldMap.put("httpVersion", new BField(HttpVersionUnion.get(), "httpVersion", 274877906945L));
        fieldMap.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 274877906945L));
        fieldMap.put("server", new BField(EventDataType.get(), "server", 274877906945L));
        fieldMap.put("requestLimits", new BField(RequestLimitConfigs.get(), "requestLimits", 274877906945L));
        fieldMap.put("gracefulStopTimeout", new BField(PredefinedTypes.TYPE_DECIMAL, "gracefulStopTimeout", 274877906945L));
        fieldMap.put("socketConfig", new BField(ServerSocketConfig.get(), "socketConfig", 274877906945L));
        fieldMap.put("http2InitialWindowSize", new BField(PredefinedTypes.TYPE_INT, "http2InitialWindowSize", 274877906945L));
        fieldMap.put("minIdleTimeInStaleState", new BField(PredefinedTypes.TYPE_DECIMAL, "minIdleTimeInStaleState", 274877906945L));
        fieldMap.put("timeBetweenStaleEviction", new BField(PredefinedTypes.TYPE_DECIMAL, "timeBetweenStaleEviction", 274877906945L));
    }

    /**
     * Each key must match a name from addFields; a default here for a field that is not listed
     * there would name no field of the record.
     */
    private static void addDefaultValues(LinkedHashMap fieldMap) {
        fieldMap.put("http2InitialWindowSize", $r$ListenerConfiguration$r$http2InitialWindowSize.listenerConfigurationHttp2InitialWindowSizeFunction);
        fieldMap.put("socketConfig", $r$ListenerConfiguration$r$socketConfig.listenerConfigurationSocketConfigFunction);
        fieldMap.put("requestLimits", $r$ListenerConfiguration$r$requestLimits.listenerConfigurationRequestLimitsFunction);
        fieldMap.put("server", $r$ListenerConfiguration$r$server.listenerConfigurationServerFunction);
        fieldMap.put("httpVersion", $r$ListenerConfiguration$r$httpVersion.listenerConfigurationHttpVersionFunction);
        fieldMap.put("minIdleTimeInStaleState", $r$ListenerConfiguration$r$minIdleTimeInStaleState.listenerConfigurationMinIdleTimeInStaleStateFunction);
        fieldMap.put("secureSocket", $r$ListenerConfiguration$r$secureSocket.listenerConfigurationSecureSocketFunction);
        fieldMap.put("host", $r$ListenerConfiguration$r$host.listenerConfigurationHostFunction);
        fieldMap.put("timeBetweenStaleEviction", $r$ListenerConfiguration$r$timeBetweenStaleEviction.listenerConfigurationTimeBetweenStaleEvictionFunction);
        fieldMap.put("gracefulStopTimeout", $r$ListenerConfiguration$r$gracefulStopTimeout.listenerConfigurationGracefulStopTimeoutFunction);
        fieldMap.put("timeout", $r$ListenerConfiguration$r$timeout.listenerConfigurationTimeoutFunction);
        fieldMap.put("http1Settings", $r$ListenerConfiguration$r$http1Settings.listenerConfigurationHttp1SettingsFunction);
    }
}
