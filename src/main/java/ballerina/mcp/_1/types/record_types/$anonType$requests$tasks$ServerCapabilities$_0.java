/*
 * Builds the record type for the tasks entry under server request capabilities: an optional tools
 * sub-record plus anydata rest fields. get() completes the class-load-time type once under the
 * runtime's global type-initialization lock. It fills the fields and rest type, then sets a
 * readonly intersection as the immutable form before registering loadAnnotations. That
 * intersection is built from a recursive get() on this class, which the same-thread early return
 * resolves to the instance under construction. Only loadAnnotations marks initialization finished.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * Prepares Ballerina record type for {@code requests$tasks$ServerCapabilities$_0}.
 */
public class $anonType$requests$tasks$ServerCapabilities$_0 {
        
    /**
     * Volatile so the unlocked check in get() observes the write from loadAnnotations.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of a build until loadAnnotations runs; used only together with the
     * lock-holder check.
     */
    private static volatile boolean initializing = false;
    
    private $anonType$requests$tasks$ServerCapabilities$_0 () {}

    /**
     * Handed to TypeInitializer as a method reference; it is the sole writer of initialized =
     * true.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(
                AnnotationData.annotationData, type
        );
        initialized = true;
        initializing = false;
    }

    public static final BRecordType type = new BRecordType(
            "record {| record {| map<anydata> call?; anydata...; |} tools?; anydata...; |}",
            "$anonType$requests$tasks$ServerCapabilities$_0",
            McpModule.module, 2049L, false, 6);

    /**
     * The first caller under the lock does the build; callers arriving after loadAnnotations has
     * run return without locking.
     */
    public static BRecordType get() {
        if (initialized) {
            return type;
        }
        // The recursive get() in the readonly block reaches here and returns the unfinished
        // instance instead of restarting the build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BRecordType recordType = type;

            LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            recordType.setFields(fields);
            // Rest fields are typed anydata, as the anydata... in the description string states.
            recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;

            {
                Module module = McpModule.module;
                Type[] types = new Type[]{
$anonType$requests$tasks$ServerCapabilities$_0.get(), 
                        PredefinedTypes.TYPE_READONLY
                };
                // RequestsTasksServerCapabilitiesReadonlyType.get() supplies the readonly
                // counterpart that backs the intersection.
                recordType.setImmutableType(new BIntersectionType("", module, types, RequestsTasksServerCapabilitiesReadonlyType.get(), 6, true));
            }

            TypeInitializer.loadTypeAnnotations($anonType$requests$tasks$ServerCapabilities$_0::loadAnnotations);

        } finally {
            // Released even if resolving the tools type throws, so other type builds are not
            // blocked.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // The tools type is resolved through its own get(), possibly initializing it while this
        // thread holds the global lock.
        fields.put("tools", new BField(ToolsRequestsTasksServerCapabilitiesType.get(), "tools", 274877911041L));
    }
}
