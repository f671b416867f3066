/*
 * Builds the runtime type for the closed ToolExecution record, whose one field, taskSupport, has a
 * registered default. The static block creates the empty record; get, under the global
 * type-initializing lock, adds the field, the default, a null rest type and a readonly
 * intersection backed by ToolExecutionReadonly. The loadAnnotations callback then attaches
 * annotations and sets initialized. Until that happens, callers other than the building thread
 * keep taking the locked path.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.TaskSupport;
import ballerina.mcp.v1.identifiers.global_vars.ToolExecutionTaskSupportFunction;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolExecution {
  public static final BRecordType recordType;

  private static volatile boolean initialized;

  private static volatile boolean initializing;

  private ToolExecution() {
  }

  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations(AnnotationData.annotationData,
        ToolExecution.recordType);
    // initialized is set before initializing is cleared, so the unlocked check at the top of get
    // already sees the finished type.
    initialized = true;
    ToolExecution.initializing = false;
  }

  public static BRecordType get() {
    if (initialized) {
      return ToolExecution.recordType;
    }
    // Only the thread holding the lock and midway through the build takes this early return.
    if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      return ToolExecution.recordType;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      if (initialized) {
        return ToolExecution.recordType;
      }

      // Must be set before addFields, because TaskSupport.get() may re-enter type
      // initialization on this thread.
      initializing = true;
      BRecordType rec = ToolExecution.recordType;
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      rec.setFields(fields);

      // Initialize default values for this type.
      LinkedHashMap defaultValues = new LinkedHashMap<>();
      addDefaultValues(defaultValues);
      rec.setDefaultValues(defaultValues);

      // Closed record fields do not have restFieldType.
      rec.restFieldType = null;
      // The intersection pairs this record with readonly.
      rec.setImmutableType(new BIntersectionType("", McpModule.module, new Type[] {
          ballerina.mcp._1.constants.type_ref_types.ToolExecution.get(),
          PredefinedTypes.TYPE_READONLY},
          ToolExecutionReadonly.get(),
          6, true));
      // The last step under the lock; any exception earlier on skips it, and the finally block
      // still releases the lock.
      TypeInitializer.loadTypeAnnotations(ToolExecution::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return ToolExecution.recordType;
  }

  /**
   * As the only declared field of a closed record, taskSupport is the only field a value may have.
   */
  private static void addFields(LinkedHashMap fields) {
    fields.put("taskSupport", new BField(TaskSupport.get(), "taskSupport", 274877906945L));
  }

  /**
   * The key must equal the field name put in addFields so that the default belongs to taskSupport.
   */
  private static void addDefaultValues(LinkedHashMap defaultValues) {
    defaultValues.put("taskSupport",
        ToolExecutionTaskSupportFunction.toolExecutionTaskSupportFunction);
  }

  static {
    // The fifth argument is true here, as in StreamableHttpServiceConfiguration, which goes with
    // the null rest type set in get.
    recordType = new BRecordType("ToolExecution", "ToolExecution", McpModule.module, 1L, true, 6);
    ToolExecution.initialized = false;
    ToolExecution.initializing = false;
  }
}
