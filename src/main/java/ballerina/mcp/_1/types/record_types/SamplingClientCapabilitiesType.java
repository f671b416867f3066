/*
 * Supplies the runtime type for the anonymous sampling record nested in client capabilities: two
 * optional map<anydata> fields, context and tools, plus an anydata rest field, so unknown keys are
 * accepted. get() builds the shared static instance once under the global type-initialization
 * lock, and loadAnnotations marks it initialized after annotation data is applied. This class
 * attaches no immutable intersection type, so the record's build is just fields, rest type and
 * annotations.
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

public class SamplingClientCapabilitiesType {
    private SamplingClientCapabilitiesType() {}

    /**
     * Sets initialized only after annotations are applied; until then get() callers on other
     * threads still take the locked path.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);
        initialized = true;
        initializing = false;
    }

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * The false argument pairs with the anydata rest type set in get(), matching the trailing
     * anydata... in the type name string.
     */
    public static final BRecordType type = new BRecordType("record {| map<anydata> context?; map<anydata> tools?; anydata...; |}", "$anonType$sampling$ClientCapabilities$_0", McpModule.module, 2049L, false, 6);

    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing) {
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                    .isHeldByCurrentThread()) {
                return type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A waiting thread that acquires the lock after the build finished returns here
            // without rebuilding.
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType type = ballerina.mcp._1.types.record_types.SamplingClientCapabilitiesType.type;
            LinkedHashMap fields = new LinkedHashMap();
            ballerina.mcp._1.types.record_types.SamplingClientCapabilitiesType.addFields(fields);
            type.setFields(fields);
            // Lets the record hold extra keys with any anydata value beyond context and tools.
            type.restFieldType = PredefinedTypes.TYPE_ANYDATA;
            TypeInitializer.loadTypeAnnotations(ballerina.mcp._1.types.record_types.SamplingClientCapabilitiesType::loadAnnotations);
        } finally {
            // Always unlocks, even when addFields or annotation loading throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap fields) {
        // A fresh map type per field, each constrained to anydata as the type string says.
        fields.put("context", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "context", 274877911041L));
        fields.put("tools", new BField(new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "tools", 274877911041L));
    }
}
