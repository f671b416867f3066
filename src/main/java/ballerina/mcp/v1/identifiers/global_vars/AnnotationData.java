/*
 * Holds one shared map of any values that is empty when the class loads; the field is public and
 * non-final, so callers can also replace the map itself.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class AnnotationData {
    /**
     * Created from a map<any> typedesc whose read-only flag is false, instantiated with an empty
     * array of initial entries.
     */
    public static MapValue annotationData = (MapValue) new TypedescValueImpl(
            new BMapType(PredefinedTypes.TYPE_ANY, false)).instantiate(new BMapInitialValueEntry[0]);

    private AnnotationData() {}
}
