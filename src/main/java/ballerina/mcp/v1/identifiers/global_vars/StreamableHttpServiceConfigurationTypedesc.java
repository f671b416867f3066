/*
 * Holds one shared typedesc for the streamable HTTP service configuration record, wrapping the
 * type from its get() when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.StreamableHttpServiceConfigurationTypedescValue;
import ballerina.mcp._1.types.record_types.StreamableHttpServiceConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;

public class StreamableHttpServiceConfigurationTypedesc {

    /**
     * Wraps the record type in its dedicated typedesc class rather than the generic
     * TypedescValueImpl.
     */
    public static TypedescValue typedesc = new StreamableHttpServiceConfigurationTypedescValue(
            StreamableHttpServiceConfiguration.get());

    private StreamableHttpServiceConfigurationTypedesc() {
    }
}
