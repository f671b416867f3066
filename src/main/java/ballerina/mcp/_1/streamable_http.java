/*
 * Small helpers for the streamable HTTP transport: an empty header map for sendMessage, a
 * case-insensitive header-name match, and a filter and value getter that work on key/value entry
 * pairs.
 */
package ballerina.mcp._1;

import ballerina.lang_0046string._0.string;
import ballerina.mcp.constants.strings.SessionIdKey;
import ballerina.mcp.constants.strings.KeyKey;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class streamable_http {
    public static MapValue $StreamableHttpClientTransport_StreamableHttpClientTransport_sendMessage_additionalHeaders(Strand __strand, Object message) {
        // Each call creates a new empty map whose values are constrained to the headers union and
        // which is not read-only, so callers can add headers without sharing state.
        return (MapValue) new TypedescValueImpl(new BMapType(HeadersUnionType.get(), false)).instantiate(new BMapInitialValueEntry[0]);
    }

    // Case-insensitive comparison of a header name with the name held in the captured map
    public static boolean $lambda$_0(Strand __strand, MapValue paramMap, BString headerModel) {
        // Both names are lowered with ASCII-only rules, so "Content-Type" matches "content-type".
        // The captured value under KeyKey must be a string, or the cast fails.
        BString lowerHeaderName = string.toLowerAscii(__strand, headerModel);
        return TypeChecker.isEqual(lowerHeaderName, string.toLowerAscii(__strand, (BString) paramMap.get(KeyKey.value)));
    }

    /**
     * entry is a key/value pair. The filter returns false only for the session id key, which drops
     * that entry and keeps all others.
     */
    public static boolean $anonRestParamFilterFunc$_2(Strand __strand, ArrayValue entry) {
        Object key = entry.getRefValue(0L);
        return !TypeChecker.isEqual(key, SessionIdKey.value);
    }

    public static Object $anonGetValFunc$_3(Strand __strand, ArrayValue entry) {
        // Index 1 is the value half of the key/value pair.
        return entry.getRefValue(1L);
    }
}
