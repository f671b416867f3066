/*
 * Holds one shared typedesc wrapping the Resource record type from Resource.get(), created at
 * class initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.ResourceTypedescValue;
import ballerina.mcp._1.types.record_types.Resource;

import io.ballerina.runtime.internal.values.TypedescValue;

public class ResourceTypedesc {

    public static TypedescValue typedesc = new ResourceTypedescValue(Resource.get());

    private ResourceTypedesc() {
    }
}
