/*
 * Lazily builds the runtime record type for InitializeRequest. Its method field is fixed to
 * InitializeMethod.value, and its params field uses the anonymous params record type. Unlike the
 * content records, it sets no rest field type, and it registers a default value for method. get
 * does the build once under the global type lock, and loadAnnotations, run through
 * TypeInitializer, marks it finished.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.InitializeMethod;
import ballerina.mcp.v1.identifiers.global_vars.InitializeRequestFunction;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class InitializeRequest {

    private InitializeRequest() {
    }

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BRecordType recordType = new BRecordType("InitializeRequest", "InitializeRequest", McpModule.module, 0L, true, 6);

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
            if (initialized) {
                return recordType;
            }

            initializing = true;
{
                BRecordType recordTypeRef = recordType;
                LinkedHashMap fields = new LinkedHashMap<>();
                addFields(fields);
                recordTypeRef.setFields(fields);
                // Defaults are attached after the fields, in their own insertion-ordered map keyed
                // by field name. Here only method gets a default.
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                addDefaultValues(defaultValues);
                recordTypeRef.setDefaultValues(defaultValues);
                // Null leaves the record with no rest field type, so no fields beyond method and
                // params are described.
                recordTypeRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(InitializeRequest::loadAnnotations);
            }
            return recordType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(LinkedHashMap fields) {
        Set fp_type = new LinkedHashSet<>();
        fp_type.add(InitializeMethod.value);
        // This finite type gets a name and a label, unlike ImageContent's anonymous one, and holds
        // only InitializeMethod.value.
        fields.put("method", new BField(new BFiniteType("$anonType$REQUEST_INITIALIZE$_0", "REQUEST_INITIALIZE", fp_type, 6) , "method", 274877906945L));
        fields.put("params", new BField($anonType$params$InitializeRequest$_0.get() , "params", 274877907201L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        defaultValues.put("method" , InitializeRequestFunction.initializeRequestFunction);
    }
}
