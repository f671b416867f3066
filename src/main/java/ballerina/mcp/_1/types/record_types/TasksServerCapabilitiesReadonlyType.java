/*
 * Lazily builds the runtime record type for the read-only form of the anonymous tasks record in
 * server capabilities. It has list, cancel and requests fields and a rest-field type of anydata &
 * readonly. get() builds the field map once under the global TypeInitializer lock and passes
 * loadAnnotations to TypeInitializer, which sets initialized when it runs. The requests field
 * needs the requests record and its read-only form, so their get() methods run inside this one's
 * locked section. RequestsTasksServerCapabilitiesReadonlyType in turn builds the tools types.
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

public class TasksServerCapabilitiesReadonlyType {
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BRecordType
            recordType = new BRecordType("(ballerina/mcp:1:$anonType$tasks$ServerCapabilities$_0 & readonly)",
            "(ballerina/mcp:1:$anonType$tasks$ServerCapabilities$_0 & readonly)", McpModule.module, 2081L, false, 6);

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
                // Set before addFields, so a call that leads back to this get() on the same thread
                // returns the record in progress rather than building it twice.
                initializing = true;

                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordType.setFields(fields);
                // Undeclared extra fields are typed anydata & readonly, with the predefined
                // read-only anydata as the intersection's effective type.
                recordType.restFieldType =
                        new BIntersectionType("", McpModule.module, new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true);
                TypeInitializer.loadTypeAnnotations(TasksServerCapabilitiesReadonlyType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {

        // list is map<anydata> intersected with readonly, and its effective type is a map whose
        // values are themselves anydata & readonly.
        fields.put("list",
                new BField(new BIntersectionType("", McpModule.module, new Type[]{new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                        PredefinedTypes.TYPE_READONLY},
                        new BMapType(new BIntersectionType("", McpModule.module,
                                new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                        PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true), 6,
                        true), "list", 274877911073L));
        // cancel repeats the list construction, and each field gets its own new intersection and
        // map objects rather than sharing one instance.
        fields.put("cancel",
                new BField(new BIntersectionType("", McpModule.module, new Type[]{new BMapType(PredefinedTypes.TYPE_ANYDATA, false),
                        PredefinedTypes.TYPE_READONLY},
                        new BMapType(new BIntersectionType("", McpModule.module,
                                new Type[]{PredefinedTypes.TYPE_ANYDATA,
                                        PredefinedTypes.TYPE_READONLY},
                                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ANYDATA, 7, true), true), 6,
                        true), "cancel", 274877911073L));
        // These get() calls may lock the same global lock again; the current thread already holds
        // it and re-enters it, so they do not block.
        fields.put("requests", new BField(new BIntersectionType("", McpModule.module, new Type[]{
                $anonType$requests$tasks$ServerCapabilities$_0.get(),
                PredefinedTypes.TYPE_READONLY}, RequestsTasksServerCapabilitiesReadonlyType.get()
                , 6, true), "requests", 274877911073L));
    }

    private TasksServerCapabilitiesReadonlyType() {
    }
}
