/*
 * Holds one shared typedesc for the BaseMetadata record, wrapping the record type from
 * BaseMetadata.get() when the class is initialized.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp.v1.typedescs.BaseMetadataTypedescValue;
import ballerina.mcp._1.types.record_types.BaseMetadata;

import io.ballerina.runtime.internal.values.TypedescValue;

public class BaseMetadataTypedesc {

    public static TypedescValue typedesc = new BaseMetadataTypedescValue(BaseMetadata.get());

    private BaseMetadataTypedesc() {
    }
}
