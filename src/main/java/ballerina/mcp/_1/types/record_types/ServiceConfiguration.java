/*
 * Lazily builds the runtime record type for a service configuration with info, options, httpConfig
 * and sessionMode fields. Unlike the open records beside it, it sets no rest field type. It also
 * registers default values for two fields. get() fills the shared instance once under the global
 * type-initialization lock and schedules annotations, whose callback marks the type loaded.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.HttpServiceConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.SessionMode;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;
import ballerina.mcp.v1.identifiers.global_vars.ServiceConfigurationHttpConfigFunction;
import ballerina.mcp.v1.identifiers.global_vars.ServiceConfigurationSessionModeFunction;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ServiceConfiguration {

    private ServiceConfiguration() {
    }

    public static final BRecordType serviceConfigurationType = new BRecordType("ServiceConfiguration", "ServiceConfiguration", McpModule.module, 1L, true, 0);
    private static volatile boolean serviceConfigurationLoaded = false;
    private static volatile boolean serviceConfigurationLoading = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, serviceConfigurationType);
        serviceConfigurationLoaded = true;
        serviceConfigurationLoading = false;
    }

    public static BRecordType get() {
        if (serviceConfigurationLoaded) {
            return serviceConfigurationType;
        }

        // A same-thread re-entry returns the partial instance. A field type such as the HTTP
        // service config may lead back here while this build is running.
        if (serviceConfigurationLoading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return serviceConfigurationType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (serviceConfigurationLoaded) {
                return serviceConfigurationType;
            }

            serviceConfigurationLoading = true;
            LinkedHashMap fields = new LinkedHashMap<>();
            addFields(fields);
            serviceConfigurationType.setFields(fields);

            // Defaults are registered after the fields, keyed by field name. Only httpConfig and
            // sessionMode get entries, while info and options have none.
            LinkedHashMap defaultValues = new LinkedHashMap<>();
            addDefaultValues(defaultValues);

            serviceConfigurationType.setDefaultValues(defaultValues);
            // A null rest type contrasts with the anydata rest type that the neighbouring open
            // records set.
            serviceConfigurationType.restFieldType = null;
            TypeInitializer.loadTypeAnnotations(ServiceConfiguration::loadAnnotations);

        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return serviceConfigurationType;
    }

    private static void addFields(LinkedHashMap fields) {
        // info and options each use their own flag value, and httpConfig and sessionMode share a
        // third value, which lines up with the two fields given defaults.
        fields.put("info", new BField(ballerina.mcp._1.constants.type_ref_types.Implementation.get(), "info", 274877907201L));
        fields.put("options", new BField(ballerina.mcp._1.constants.type_ref_types.ServerOptions.get(), "options", 274877911041L));
        fields.put("httpConfig", new BField(HttpServiceConfig.get(), "httpConfig", 274877906961L));
        fields.put("sessionMode", new BField(SessionMode.get(), "sessionMode", 274877906961L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Each default comes from a static field on a global-variable holder class. The map key
        // must equal the field name used in addFields for the pairing to hold.
        defaultValues.put("httpConfig", ServiceConfigurationHttpConfigFunction.serviceConfigurationHttpConfigFunction);
        defaultValues.put("sessionMode", ServiceConfigurationSessionModeFunction.serviceConfigurationSessionModeFunction);
    }
}
