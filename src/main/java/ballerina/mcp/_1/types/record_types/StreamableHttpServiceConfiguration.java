/*
 * Builds the runtime description of the StreamableHttpServiceConfiguration record on first request
 * and always hands out the one BRecordType object held in recordType. The static block creates
 * that object empty. get fills in its four fields and the defaults for httpConfig and sessionMode
 * while holding the global type-initializing lock. loadAnnotations, passed to TypeInitializer,
 * attaches annotations and marks the type finished. The two volatile flags are shared by these
 * steps, so the order is always construct, then fill, then annotate.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.http._2.constants.type_ref_types.HttpServiceConfig;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.types.union_types.SessionMode;
import ballerina.mcp.v1.identifiers.global_vars.StreamableHttpServiceConfigurationHttpConfigFunction;
import ballerina.mcp.v1.identifiers.global_vars.StreamableHttpServiceConfigurationSessionModeFunction;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class StreamableHttpServiceConfiguration {
  public static final BRecordType recordType;

  /**
   * Set to true only in loadAnnotations; once it is true, get returns without touching the lock.
   */
  private static volatile boolean initialized;

  /**
   * True from the start of filling in get until loadAnnotations runs; it lets the thread that
   * holds the lock get the half-built record back instead of rebuilding it.
   */
  private static volatile boolean initializing;

  private StreamableHttpServiceConfiguration() {
  }

  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations(AnnotationData.annotationData,
        StreamableHttpServiceConfiguration.recordType);
    initialized = true;
    StreamableHttpServiceConfiguration.initializing = false;
  }

  public static BRecordType get() {
    if (initialized) {
      return StreamableHttpServiceConfiguration.recordType;
    }
    // A nested call from the thread already filling this record gets the same object as it stands;
    // the lock would let that thread in again, and a second build would replace the fields
    // mid-build.
    if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      return StreamableHttpServiceConfiguration.recordType;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      // Checked again under the lock, because another thread may have finished the build while
      // this one waited at lock().
      if (initialized) {
        return StreamableHttpServiceConfiguration.recordType;
      }

      initializing = true;
      BRecordType rec = StreamableHttpServiceConfiguration.recordType;
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      rec.setFields(fields);

      // Initialize default values for this type.
      LinkedHashMap defaultValues = new LinkedHashMap<>();
      addDefaultValues(defaultValues);
      rec.setDefaultValues(defaultValues);

      // Closed record fields do not have restFieldType.
      rec.restFieldType = null;
      // initialized stays false until this callback runs, so until then every other caller still
      // takes the locked path.
      TypeInitializer.loadTypeAnnotations(StreamableHttpServiceConfiguration::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return StreamableHttpServiceConfiguration.recordType;
  }

  /**
   * LinkedHashMap keeps insertion order, so the record lists its fields in the order written here.
   */
  private static void addFields(LinkedHashMap fields) {
    fields.put("info", new BField(ballerina.mcp._1.constants.type_ref_types.Implementation.get(), "info",
        274877907201L));
    fields.put("options", new BField(ballerina.mcp._1.constants.type_ref_types.ServerOptions.get(), "options",
        274877911041L));
    fields.put("httpConfig", new BField(HttpServiceConfig.get(), "httpConfig", 274877906945L));
    fields.put("sessionMode", new BField(SessionMode.get(), "sessionMode", 274877906945L));
  }

  /**
   * Only httpConfig and sessionMode get entries, keyed by the same names used in addFields; info
   * and options have none.
   */
  private static void addDefaultValues(LinkedHashMap defaultValues) {
    defaultValues.put("httpConfig",
        StreamableHttpServiceConfigurationHttpConfigFunction.streamableHttpServiceConfigurationHttpConfigFunction);
    defaultValues.put("sessionMode",
        StreamableHttpServiceConfigurationSessionModeFunction.streamableHttpServiceConfigurationSessionModeFunction);
  }

  static {
    recordType = new BRecordType("StreamableHttpServiceConfiguration", "StreamableHttpServiceConfiguration",
        McpModule.module, 1L, true, 0);
    StreamableHttpServiceConfiguration.initialized = false;
    StreamableHttpServiceConfiguration.initializing = false;
  }
}
