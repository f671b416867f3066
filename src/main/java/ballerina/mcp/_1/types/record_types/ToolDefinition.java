/*
 * Builds the runtime record type for ToolDefinition on first request: eight named fields, extra
 * fields of anydata, and a readonly intersection backed by ToolDefinitionReadonly. The static
 * block makes the empty object, get fills it in once under the global type-initializing lock, and
 * loadAnnotations finishes it and sets initialized. Field types come from other get calls, so
 * filling this record can start the build of those types on the same thread.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.array_types.IconItemArray;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolDefinition {
  public static final BRecordType recordType;

  private static volatile boolean initialized;

  private static volatile boolean initializing;

  private ToolDefinition() {
  }

  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations(AnnotationData.annotationData,
        ToolDefinition.recordType);
    initialized = true;
    ToolDefinition.initializing = false;
  }

  public static BRecordType get() {
    if (initialized) {
      return ToolDefinition.recordType;
    }
    // Lets the building thread reuse the half-filled record if a field type's get leads back here.
    if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      return ToolDefinition.recordType;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      if (initialized) {
        return ToolDefinition.recordType;
      }

      initializing = true;
      BRecordType rec = ToolDefinition.recordType;
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      rec.setFields(fields);
      // Any undeclared field must hold an anydata value.
      rec.restFieldType = PredefinedTypes.TYPE_ANYDATA;
      // Pairs the referenced ToolDefinition type with readonly; ToolDefinitionReadonly supplies
      // the shape used for immutable values.
      rec.setImmutableType(new BIntersectionType("", McpModule.module, new Type[] {
          ballerina.mcp._1.constants.type_ref_types.ToolDefinition.get(),
          PredefinedTypes.TYPE_READONLY},
          ToolDefinitionReadonly.get(), 6,
          true));
      TypeInitializer.loadTypeAnnotations(ToolDefinition::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return ToolDefinition.recordType;
  }

  /**
   * name and inputSchema carry one flag value and the other six fields another; inputSchema and
   * outputSchema share the JsonSchema type.
   */
  private static void addFields(LinkedHashMap fields) {
    fields.put("description", new BField(PredefinedTypes.TYPE_STRING, "description", 274877911041L));
    fields.put("inputSchema", new BField(ballerina.mcp._1.constants.type_ref_types.JsonSchema.get(), "inputSchema",
        274877907201L));
    fields.put("execution", new BField(ballerina.mcp._1.constants.type_ref_types.ToolExecution.get(), "execution",
        274877911041L));
    fields.put("outputSchema", new BField(ballerina.mcp._1.constants.type_ref_types.JsonSchema.get(), "outputSchema",
        274877911041L));
    fields.put("annotations", new BField(ballerina.mcp._1.constants.type_ref_types.ToolAnnotations.get(), "annotations",
        274877911041L));
    fields.put("name", new BField(PredefinedTypes.TYPE_STRING, "name", 274877907201L));
    fields.put("title", new BField(PredefinedTypes.TYPE_STRING, "title", 274877911041L));
    // icons takes its type from the static IconItemArray.type field rather than through a get
    // call.
    fields.put("icons", new BField(IconItemArray.type, "icons", 274877911041L));
  }

  static {
    // Created empty here; get adds fields, rest type and immutable type later.
    recordType = new BRecordType("ToolDefinition", "ToolDefinition", McpModule.module, 1L, false, 6);
    ToolDefinition.initialized = false;
    ToolDefinition.initializing = false;
  }
}
