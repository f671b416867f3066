/*
 * Holds one shared typedesc for a map type whose values are constrained to anydata, built once
 * when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class AnydataMapTypedesc14 {

    /**
     * The false argument keeps this map type from being read-only.
     */
    public static TypedescValue typedesc = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));

    private AnydataMapTypedesc14() {
    }
}
