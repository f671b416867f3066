/*
 * Builds the runtime record type for TextContent on first request: three named fields, extra
 * fields limited to anydata, and an immutable form that pairs the record with readonly. The static
 * block constructs the object, get fills it in under the global type lock, and the annotation
 * callback marks it done. This follows the same order, with the same pair of flags, as
 * StreamableHttpServiceConfiguration.
 */
package ballerina.mcp._1.types.record_types;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.constants.strings.TextContentTypeTag;
import ballerina.mcp.v1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class TextContent {
  public static final BRecordType recordType;

  private static volatile boolean initialized;

  private static volatile boolean initializing;

  private TextContent() {
  }

  public static void loadAnnotations() {
    AnnotationUtils.processAnnotations(AnnotationData.annotationData,
        TextContent.recordType);
    initialized = true;
    TextContent.initializing = false;
  }

  public static BRecordType get() {
    if (initialized) {
      return TextContent.recordType;
    }
    if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      return TextContent.recordType;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      if (initialized) {
        return TextContent.recordType;
      }

      initializing = true;
      BRecordType rec = TextContent.recordType;
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      rec.setFields(fields);
      // Because the rest type is anydata, a value may carry extra fields beyond the three declared
      // ones, as long as each is anydata.
      rec.restFieldType = PredefinedTypes.TYPE_ANYDATA;
      // The immutable type intersects the referenced TextContent type with readonly and uses
      // TextContentReadonly as its shape; both get calls run while this thread still holds the
      // lock.
      rec.setImmutableType(new BIntersectionType("", McpModule.module, new Type[] {
          ballerina.mcp._1.constants.type_ref_types.TextContent.get(),
          PredefinedTypes.TYPE_READONLY},
          TextContentReadonly.get(),
          6, true));
      TypeInitializer.loadTypeAnnotations(TextContent::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return TextContent.recordType;
  }

  private static void addFields(LinkedHashMap fields) {
    // A finite type whose only member is TextContentTypeTag.value, so the type field accepts that
    // single value and nothing else.
    BFiniteType t_TextContentType = new BFiniteType("", "",
        new LinkedHashSet<>(java.util.Arrays.asList(
            TextContentTypeTag.value)),
        6);
    fields.put("type", new BField(t_TextContentType, "type", 274877907201L));
    fields.put("text", new BField(PredefinedTypes.TYPE_STRING, "text", 274877907201L));
    fields.put("annotations", new BField(ballerina.mcp._1.constants.type_ref_types.Annotations.get(), "annotations",
        274877911041L));
  }

  static {
    // The fifth argument is false here, which goes with the anydata rest type set in get.
    recordType = new BRecordType("TextContent", "TextContent", McpModule.module, 1L, false, 6);
    TextContent.initialized = false;
    TextContent.initializing = false;
  }
}
