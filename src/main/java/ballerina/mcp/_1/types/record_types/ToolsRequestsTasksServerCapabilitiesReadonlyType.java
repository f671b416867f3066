/*
 * Lazily builds the runtime record type for the read-only form of the anonymous tools record
 * nested in requests within tasks server capabilities. Its one declared field, call, is
 * map<anydata> intersected with readonly, and its rest-field type is anydata & readonly. get()
 * fills the field map under the global TypeInitializer lock and hands loadAnnotations to
 * TypeInitializer, which marks the type initialized. Building it calls no other record type's
 * get(), so it ends the chain of builds started from the tasks capabilities types.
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
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolsRequestsTasksServerCapabilitiesReadonlyType {
    /**
     * Read without the lock on every get(); volatile makes the value set by loadAnnotations
     * visible to other threads.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of building until loadAnnotations runs, and read only together with the
     * lock-ownership check in get().
     */
    private static volatile boolean initializing = false;

    public static final BRecordType
            recordType = new BRecordType("(ballerina/mcp:1:$anonType$tools$requests$tasks$ServerCapabilities$_0 & readonly)",
            "(ballerina/mcp:1:$anonType$tools$requests$tasks$ServerCapabilities$_0 & readonly)",
            McpModule.module, 2081L, false, 6);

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
                initializing = true;

                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                recordType.restFieldType =
                        new BIntersectionType("", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(ToolsRequestsTasksServerCapabilitiesReadonlyType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {

        // The effective type is a map whose values are anydata & readonly, the same as the
        // record's rest-field type.
        fields.put("call",
                new BField(new BIntersectionType("", McpModule.module, new Type[]{new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                        PredefinedTypes.TYPE_READONLY},
                        new BMapType(new BIntersectionType("", McpModule.module,
                                new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                        PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true), 6,
                        true), "call", 274877911073L));
    }

    private ToolsRequestsTasksServerCapabilitiesReadonlyType() {
    }
}
