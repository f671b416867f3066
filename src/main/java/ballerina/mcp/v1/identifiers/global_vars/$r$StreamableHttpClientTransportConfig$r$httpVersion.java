/*
 * Exposes one function value with no parameters that runs
 * McpLambdas.streamableHttpClientTransportConfigHttpVersion and declares HttpVersionUnion.get() as
 * its return type.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.constants.modules.McpModule;
import ballerina.mcp._1.constants.union_types.HttpVersionUnion;
import ballerina.mcp._1.lambdas.McpLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $r$StreamableHttpClientTransportConfig$r$httpVersion {

    /**
     * Created at class initialization; HttpVersionUnion is a plain union here, with no Optional in
     * its name, unlike several sibling fields.
     */
    public static FPValue httpVersionValue =
            new FPValue(McpLambdas::streamableHttpClientTransportConfigHttpVersion,
            new BFunctionType(McpModule.module, new Parameter[0], null, HttpVersionUnion.get(), 32L,
            "$r$StreamableHttpClientTransportConfig$r$httpVersion"), null, true);
    
    /**
     * No instances are allowed; the class only holds the static field.
     */
    private $r$StreamableHttpClientTransportConfig$r$httpVersion() {}
}
