/*
 * Wraps McpLambdas.streamableHttpClientTransportConfigCompression as a zero-argument function
 * value whose declared return type is the HTTP Compression type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$compression {

    /**
     * Assigned in the static initializer, so Compression.get() and McpModule.module must be usable
     * when this class is first loaded.
     */
    public static FPValue compressionValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigCompression,
            new BFunctionType(McpModule.module, new Parameter[0], null, Compression.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$compression"), null, true);
    
    /**
     * The private constructor prevents instantiation of this holder class.
     */
    private $r$StreamableHttpClientTransportConfig$r$compression() {}
}
