/*
 * Gives the runtime type of the anonymous tasks record in server capabilities: optional list and
 * cancel maps, a nested requests record whose tools member holds a call map, and an anydata rest
 * field. get() fills the shared instance under the global type-initialization lock, resolving the
 * nested requests type through its own get(), then attaches a read-only intersection type that
 * refers back to this type. That back-reference re-enters get() on the same thread, which returns
 * the partly built instance because initializing is set and the lock is held. loadAnnotations
 * finishes the build by setting initialized.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class TasksServerCapabilitiesType {
    private TasksServerCapabilitiesType() {}

    /**
     * Applies annotations last, after the immutable type exists, and only then marks the type
     * initialized.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Unsealed (false), matching the anydata rest type, and its nested requests shape is spelled
     * out in the name string.
     */
    public static final BRecordType type = new BRecordType("record {| map<anydata> list?; map<anydata> cancel?; record {| record {| map<anydata> call?; anydata...; |} tools?; anydata...; |} requests?; anydata...; |}", "$anonType$tasks$ServerCapabilities$_0", McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            // The self-reference in setImmutableType below lands here.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            // Must be set before the fields and the immutable type are built so nested and self
            // calls can detect the build in progress.
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType.addFields(fields);
            type.setFields(fields);
            // Unknown keys are allowed as long as their values are anydata.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            // The inner get() returns this same object early;
            // TasksServerCapabilitiesReadonlyType.get() builds the read-only form while the lock
            // is still held.
            type.setImmutableType(new BIntersectionType("", McpModule.module,new Type[]{ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType.get(), PredefinedTypes.TYPE_READONLY},TasksServerCapabilitiesReadonlyType.get(), 6, true));
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.TasksServerCapabilitiesType::loadAnnotations);
        } finally {
            // Released even on failure so other types can still be initialized.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("list", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "list", 274877911041L));
        fields.put("cancel", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "cancel", 274877911041L));
        // Resolved through get() so the nested requests type is initialized before it is used as a
        // field type.
        fields.put("requests", new BField($anonType$requests$tasks$ServerCapabilities$_0.get(), "requests", 274877911041L));
    }
}
