/*
 * Holds one shared typedesc wrapping the Icons record type from Icons.get(), created at class
 * initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.IconsTypedescValue;
import ballerina.mcp._1.types.record_types.Icons;

import io.ballerina.runtime.internal.values.TypedescValue;

public class IconsTypedesc {

    public static TypedescValue typedesc = new IconsTypedescValue(Icons.get());

    private IconsTypedesc() {
    }
}
