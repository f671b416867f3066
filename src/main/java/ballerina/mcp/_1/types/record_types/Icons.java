/*
 * Builds, once and on demand, the runtime record type for Icons, whose only declared field is
 * icons, an array of icon items, with anydata allowed as the rest field type. get fills the
 * eagerly created recordType while holding the runtime's global type lock. loadAnnotations, run
 * through TypeInitializer, then marks the type ready.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.IconItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Icons {

    private Icons() {
    }

    /**
     * Both flags are volatile so that the unlocked checks at the top of get see writes made under
     * the lock by another thread. initialized is set only in loadAnnotations.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("Icons", "Icons", McpModule.module, 1L, false, 6);

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, recordType);
        initialized = true;
        initializing = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // A re-entrant call from the initializing thread gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // The flag is checked again after taking the lock, because another thread may have
            // finished building the type while this one waited.
            if (initialized) {
                return recordType;
            }

            initializing = true;
{
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                recordTypeRef.restFieldType = PredefinedTypes.TYPE_ANYDATA;
                TypeInitializer.loadTypeAnnotations(Icons::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("icons", new BField(IconItemArray.type , "icons", 274877911041L));
    }
}
