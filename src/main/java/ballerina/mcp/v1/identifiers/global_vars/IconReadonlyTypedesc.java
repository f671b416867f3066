package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.IconReadonlyTypedescValue;
import ballerina.mcp._1.types.record_types.IconReadonly;

import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Shared typedesc for the readonly IconReadonly record, separate from the mutable Icon
 * typedesc; created once.
 */
public class IconReadonlyTypedesc {

    public static TypedescValue typedesc = new IconReadonlyTypedescValue(
            IconReadonly.get());

    private IconReadonlyTypedesc() {
    }
}
