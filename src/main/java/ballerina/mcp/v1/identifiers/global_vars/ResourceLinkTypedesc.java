/*
 * Holds one shared typedesc for the ResourceLink record, wrapping the type from ResourceLink.get()
 * at class initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.ResourceLinkTypedescValue;
import ballerina.mcp._1.types.record_types.ResourceLink;

import io.ballerina.runtime.internal.values.TypedescValue;

public class ResourceLinkTypedesc {

    public static TypedescValue typedesc = new ResourceLinkTypedescValue(ResourceLink.get());

    private ResourceLinkTypedesc() {
    }
}
