/*
 * Builds a five-element Ballerina array of protocol version strings once, in a static initializer,
 * from LatestProtocolVersionString and four sibling string classes. Each string first passes a
 * cast to its own one-member finite type and then becomes an expression entry. The typedesc from
 * SupportedProtocolVersionsTypedesc then instantiates the array from those entries, in their given
 * order.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.FifthProtocolVersion;
import ballerina.mcp.constants.strings.FourthProtocolVersion;
import ballerina.mcp.constants.strings.LatestProtocolVersionString;
import ballerina.mcp.constants.strings.SecondProtocolVersion;
import ballerina.mcp.constants.strings.ThirdProtocolVersion;
import ballerina.mcp.v1.identifiers.global_vars.SupportedProtocolVersionsTypedesc;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.LinkedHashSet;
import java.util.Set;

public class SUPPORTED_PROTOCOL_VERSIONS {
    /**
     * Stays null until the static block runs, so callers see the array only after class
     * initialization. The field is not final.
     */
    public static ArrayValue value;

    static {
        // Each version is checked against its own singleton finite type before the list is built.
        // A finite type admits only its listed members, so each set holds one value.
        Set<Object> latestVersionSet = new LinkedHashSet<>();
        latestVersionSet.add(LatestProtocolVersionString.value);
        // checkCast returns the value unchanged when it belongs to the type. If it did not, the
        // exception would escape the static block and the class would fail to initialize.
        Object latestEntry = TypeChecker.checkCast(LatestProtocolVersionString.value,
                new BFiniteType("$anonType$LATEST_PROTOCOL_VERSION$_0", "LATEST_PROTOCOL_VERSION", latestVersionSet, 6));
        Set<Object> secondVersionSet = new LinkedHashSet<>();
        secondVersionSet.add(SecondProtocolVersion.value);
        Object secondEntry = TypeChecker.checkCast(SecondProtocolVersion.value, new BFiniteType("", "", secondVersionSet, 6));
        Set<Object> thirdVersionSet = new LinkedHashSet<>();
        thirdVersionSet.add(ThirdProtocolVersion.value);
        Object thirdEntry = TypeChecker.checkCast(ThirdProtocolVersion.value, new BFiniteType("", "", thirdVersionSet, 6));
        Set<Object> fourthVersionSet = new LinkedHashSet<>();
        fourthVersionSet.add(FourthProtocolVersion.value);
        Object fourthEntry = TypeChecker.checkCast(FourthProtocolVersion.value, new BFiniteType("", "", fourthVersionSet, 6));
        Set<Object> fifthVersionSet = new LinkedHashSet<>();
        fifthVersionSet.add(FifthProtocolVersion.value);
        Object fifthEntry = TypeChecker.checkCast(FifthProtocolVersion.value, new BFiniteType("", "", fifthVersionSet, 6));
        TypedescValue typedesc = SupportedProtocolVersionsTypedesc.typedesc;
        // The slot order here fixes the list order: index 0 holds the latest version and indexes 1
        // to 4 hold the second through fifth.
        ListInitialValueEntry[] entries = new ListInitialValueEntry[5];
        entries[0] = new ListInitialValueEntry.ExpressionEntry(latestEntry);
        entries[1] = new ListInitialValueEntry.ExpressionEntry(secondEntry);
        entries[2] = new ListInitialValueEntry.ExpressionEntry(thirdEntry);
        entries[3] = new ListInitialValueEntry.ExpressionEntry(fourthEntry);
        entries[4] = new ListInitialValueEntry.ExpressionEntry(fifthEntry);
        // The array's type comes from the shared typedesc, not from the per-entry finite types
        // built above.
        SUPPORTED_PROTOCOL_VERSIONS.value = (ArrayValue) typedesc.instantiate(entries);
    }

    private SUPPORTED_PROTOCOL_VERSIONS() {}
}
