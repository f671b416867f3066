/*
 * Builds the runtime type of the anonymous tasks record in client capabilities: optional list and
 * cancel maps, a nested requests record, and an anydata rest field. The requests field's type
 * comes from the $anonType$requests$tasks$ClientCapabilities$_0 class, whose get() runs while this
 * class still holds the global type-initialization lock, so the nested type is built during this
 * one. The shared instance is returned on every path, and loadAnnotations marks it initialized
 * once annotation data is applied. No immutable type is attached here.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class TasksClientCapabilitiesType {
    private TasksClientCapabilitiesType() {}

    /**
     * Called through TypeInitializer.loadTypeAnnotations after the fields and rest type are in
     * place.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * The type name spells out the nesting: requests holds optional sampling and elicitation
     * records, each open to anydata.
     */
    public static final BRecordType type = new BRecordType("record {| map<anydata> list?; map<anydata> cancel?; record {| record {| map<anydata> createMessage?; anydata...; |} sampling?; record {| map<anydata> create?; anydata...; |} elicitation?; anydata...; |} requests?; anydata...; |}", "$anonType$tasks$ClientCapabilities$_0", McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                // Covers re-entry on the building thread, for example if the nested requests type
                // leads back here while this type is still incomplete.
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock avoids rebuilding after another thread finished.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.TasksClientCapabilitiesType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.TasksClientCapabilitiesType.addFields(fields);
            type.setFields(fields);
            // Open record, so keys other than list, cancel and requests are accepted with anydata
            // values.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.TasksClientCapabilitiesType::loadAnnotations);
        } finally {
            // Unlock in finally keeps a failed build from holding the lock shared by all type
            // initializers.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("list", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "list", 274877911041L));
        fields.put("cancel", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "cancel", 274877911041L));
        // Calling get() here forces the nested requests type to be built before this field map is
        // installed.
        fields.put("requests", new BField($anonType$requests$tasks$ClientCapabilities$_0.get(), "requests", 274877911041L));
    }
}
