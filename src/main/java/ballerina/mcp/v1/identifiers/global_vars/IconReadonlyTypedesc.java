package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.IconReadonlyTypedescValue;
import ballerina.mcp.v1.types.record_types.IconReadonlyType;

import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Shared typedesc for the readonly IconReadonlyType record, separate from the mutable Icon
 * typedesc; created once.
 */
public class IconReadonlyTypedesc {

    public static TypedescValue typedesc = new IconReadonlyTypedescValue(
            IconReadonlyType.get());

    private IconReadonlyTypedesc() {
    }
}
