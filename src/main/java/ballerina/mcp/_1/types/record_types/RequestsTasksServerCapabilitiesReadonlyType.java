/*
 * Lazily builds the runtime record type for the read-only form of the anonymous requests record
 * inside tasks server capabilities, which holds one tools field. get() first checks the volatile
 * initialized flag. If the thread already building the type calls again, get() returns the
 * half-built type. Otherwise it fills the fields under the global TypeInitializer lock and then
 * passes loadAnnotations to TypeInitializer. Building the tools field calls
 * ToolsRequestsTasksServerCapabilitiesType.get() and
 * ToolsRequestsTasksServerCapabilitiesReadonlyType.get(), so the nested tools types are built
 * first, inside this lock.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RequestsTasksServerCapabilitiesReadonlyType {
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType
            recordType = new BRecordType("(ballerina/mcp:1:$anonType$requests$tasks$ServerCapabilities$_0 & readonly)",
            "(ballerina/mcp:1:$anonType$requests$tasks$ServerCapabilities$_0 & readonly)", McpModule.module,
            2081L, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A nested request from the initializing thread gets the type while it is still being built.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before addFields, so that if field construction leads back here on the same
                // thread, the early return above hands out this record instead of locking and
                // building it again.
                initializing = true;

                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType =
                        new BIntersectionType("", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(RequestsTasksServerCapabilitiesReadonlyType::loadAnnotations);
            }
        } finally {
            // Unlocking in finally means an exception while building fields does not leave the
            // global type lock held.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {

        // tools is the tools record intersected with readonly, with the read-only tools record as
        // its effective type.
        fields.put("tools", new BField(new BIntersectionType("", McpModule.module, new Type[]{
                ToolsRequestsTasksServerCapabilitiesType.get(),
                PredefinedTypes.TYPE_READONLY}, ToolsRequestsTasksServerCapabilitiesReadonlyType.get(),
                6, true), "tools", 274877911073L));
    }

    private RequestsTasksServerCapabilitiesReadonlyType() {
    }
}
