/*
 * Holds one shared typedesc built from the value that
 * _ballerina_0047mcp_00581_0058Meta___readonly_.get() returns, created when the JVM initializes
 * this class.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$_ballerina_0047mcp_00581_0058Meta___readonly_;
import ballerina.mcp._1.types.record_types._ballerina_0047mcp_00581_0058Meta___readonly_;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$_ballerina_0047mcp_00581_0058Meta___readonly_ {

    public static TypedescValue typedesc = new $_ballerina_0047mcp_00581_0058Meta___readonly_(
            _ballerina_0047mcp_00581_0058Meta___readonly_.get());

    /**
     * Private, so no instance is made; the class only holds the static field.
     */
    private $td$_ballerina_0047mcp_00581_0058Meta___readonly_() {
    }
}
