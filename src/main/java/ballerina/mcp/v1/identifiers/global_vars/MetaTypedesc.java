/*
 * Holds one shared typedesc wrapping the Meta record type from Meta.get(), created at class
 * initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.MetaTypedescValue;
import ballerina.mcp._1.types.record_types.Meta;

import io.ballerina.runtime.internal.values.TypedescValue;

public class MetaTypedesc {

    public static TypedescValue typedesc = new MetaTypedescValue(Meta.get());

    private MetaTypedesc() {
    }
}
