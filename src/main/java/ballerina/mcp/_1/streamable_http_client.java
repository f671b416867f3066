/*
 * Builds the default values the streamable HTTP client uses when setting up and sending requests.
 * These are client info with a fixed name and version, empty client capabilities, and fresh empty
 * header maps for initialize, listTools, callTool and sendRequestMessage. It also provides a
 * predicate that matches a key against the lookup value captured in a map.
 */
package ballerina.mcp._1;

import ballerina.mcp.constants.strings.NameKey;
import ballerina.mcp.constants.strings.NameValue;
import ballerina.mcp.constants.strings.VersionKey;
import ballerina.mcp.constants.strings.VersionValue;
import ballerina.mcp.constants.strings.LookupKey;
import ballerina.mcp._1.constants.union_types.HeadersUnionType;
import ballerina.mcp._1.identifiers.global_vars.$td$ClientCapabilities;
import ballerina.mcp._1.identifiers.global_vars.$td$Implementation;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class streamable_http_client {
    public static MapValue $StreamableHttpClient_StreamableHttpClient_initialize_clientInfo(Strand __strand) {
        // Two entries, name and version, come from module string constants. Instantiating through
        // the Implementation typedesc gives the map that record type rather than a plain map.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[2];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(NameKey.value, NameValue.value);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(VersionKey.value, VersionValue.value);
        return (MapValue) $td$Implementation.typedesc.instantiate(entries);
    }

    public static MapValue $StreamableHttpClient_StreamableHttpClient_initialize_capabilities(Strand __strand, MapValue clientInfo) {
        // Returns empty ClientCapabilities; clientInfo is not read, so the result does not depend
        // on it.
        return (MapValue) $td$ClientCapabilities.typedesc.instantiate(new BMapInitialValueEntry[0]);
    }

    public static MapValue $StreamableHttpClient_StreamableHttpClient_initialize_headers(Strand __strand, MapValue clientInfo, MapValue capabilities) {
        // A new empty header map that is not read-only; the clientInfo and capabilities arguments
        // are not read.
        return (MapValue) new TypedescValueImpl(new BMapType(HeadersUnionType.get(), false)).instantiate(new BMapInitialValueEntry[0]);
    }

    public static MapValue $StreamableHttpClient_StreamableHttpClient_listTools_headers(Strand __strand) {
        // Like the other header defaults, a fresh map per call, so one request's headers never
        // carry over into another's.
        return (MapValue) new TypedescValueImpl(new BMapType(HeadersUnionType.get(), false)).instantiate(new BMapInitialValueEntry[0]);
    }

    public static MapValue $StreamableHttpClient_StreamableHttpClient_callTool_headers(Strand __strand, MapValue params) {
        // params is not read; only an empty headers-typed map is returned.
        return (MapValue) new TypedescValueImpl(new BMapType(HeadersUnionType.get(), false)).instantiate(new BMapInitialValueEntry[0]);
    }

    public static MapValue $StreamableHttpClient_StreamableHttpClient_sendRequestMessage_headers(Strand __strand, MapValue request) {
        // request is not read; only an empty headers-typed map is returned.
        return (MapValue) new TypedescValueImpl(new BMapType(HeadersUnionType.get(), false)).instantiate(new BMapInitialValueEntry[0]);
    }

    public static boolean $lambda$_1(Strand __strand, MapValue paramMap, Object k) {
        // Compares k with the value stored under LookupKey by value equality, which is
        // case-sensitive, unlike the ASCII-lowered header match in streamable_http. A non-string
        // stored value fails the cast.
        return TypeChecker.isEqual(k, (BString) paramMap.get(LookupKey.value));
    }
}
