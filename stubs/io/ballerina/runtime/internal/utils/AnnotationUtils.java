// Stand-in for the language runtime: attaches a module's annotation values to its types. A type's
// annotations are kept under its name, a method's under "<type name>.<method name>".
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.MapValue;

public class AnnotationUtils {
    private AnnotationUtils() {
    }

    public static void processAnnotations(MapValue globalAnnotData, Type type) {
        if (!(type instanceof BType bType)) {
            return;
        }
        Object annotations = globalAnnotData.get(StringUtils.fromString(bType.getName()));
        if (annotations instanceof MapValue map) {
            bType.setAnnotations(map);
        }
        if (type instanceof BObjectType objectType) {
            for (BMethodType method : objectType.getMethods()) {
                Object methodAnnotations = globalAnnotData.get(
                        StringUtils.fromString(bType.getName() + "." + method.getName()));
                if (methodAnnotations instanceof MapValue map) {
                    method.setAnnotations(map);
                }
            }
        }
    }
}
