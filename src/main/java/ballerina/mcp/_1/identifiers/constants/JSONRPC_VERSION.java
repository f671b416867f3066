/*
 * Exposes the string from JsonrpcVersionString under this constant name, copied by reference when
 * the class initializes.
 */
package ballerina.mcp._1.identifiers.constants;

import ballerina.mcp.constants.strings.JsonrpcVersionString;

import io.ballerina.runtime.api.values.BString;

public class JSONRPC_VERSION {
    public static BString value = JsonrpcVersionString.value;
    private JSONRPC_VERSION() {}
}
