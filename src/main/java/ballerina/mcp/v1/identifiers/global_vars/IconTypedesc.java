/*
 * Holds one shared typedesc wrapping the Icon record type from Icon.get(), created at class
 * initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.IconTypedescValue;
import ballerina.mcp._1.types.record_types.Icon;

import io.ballerina.runtime.internal.values.TypedescValue;

public class IconTypedesc {

    public static TypedescValue typedesc = new IconTypedescValue(Icon.get());

    private IconTypedesc() {
    }
}
