/*
 * Builds a closed tuple type once, at class load, whose five members each admit a single protocol
 * version string, and get hands out that same instance every time. The first member reuses the
 * type from $anonType$LATEST_PROTOCOL_VERSION$_0. The other four are built from the version
 * constants, in newest-to-oldest order.
 */
package ballerina.mcp.v1.constants.tuple_types;

import ballerina.mcp._1.types.union_types.$anonType$LATEST_PROTOCOL_VERSION$_0;
import ballerina.mcp.constants.strings.FifthProtocolVersion;
import ballerina.mcp.constants.strings.FourthProtocolVersion;
import ballerina.mcp.constants.strings.SecondProtocolVersion;
import ballerina.mcp.constants.strings.ThirdProtocolVersion;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the tuple type of the supported protocol versions: five single-value string types, the
 * latest version first.
 */
public class MutableTupleType {

    private static final BTupleType type = new BTupleType(new Type[]{
            $anonType$LATEST_PROTOCOL_VERSION$_0.get(),
            singleton(SecondProtocolVersion.value),
            singleton(ThirdProtocolVersion.value),
            singleton(FourthProtocolVersion.value),
            singleton(FifthProtocolVersion.value)}, false);

    private MutableTupleType() {
    }

    public static BTupleType get() {
        return type;
    }

    private static BFiniteType singleton(BString value) {
        // Puts the one value in an insertion-ordered set, so each new finite type admits exactly
        // that string; its name and package are left empty.
        Set<Object> values = new LinkedHashSet<>();
        values.add(value);
        return new BFiniteType("", "", values, 6);
    }
}
