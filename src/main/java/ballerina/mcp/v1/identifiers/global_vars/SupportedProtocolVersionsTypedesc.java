/*
 * Holds one shared typedesc for an intersection of a mutable tuple type with readonly, built when
 * the class is initialized. The intersection is given an empty name, belongs to the MCP module,
 * and lists the tuple and readonly as its constituents.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp.v1.constants.tuple_types.MutableTupleType;
import ballerina.mcp.v1.constants.tuple_types.ReadonlyTupleType;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class SupportedProtocolVersionsTypedesc {

    // tuple & readonly, with the readonly tuple as its effective type
    public static TypedescValue typedesc = new TypedescValueImpl(new BIntersectionType("", McpModule.module,
            new Type[]{MutableTupleType.get(), PredefinedTypes.TYPE_READONLY},
            ReadonlyTupleType.get(), 6, true));

    /**
     * Private so the class is not instantiated from outside; callers read the static field.
     */
    private SupportedProtocolVersionsTypedesc() {
    }
}
