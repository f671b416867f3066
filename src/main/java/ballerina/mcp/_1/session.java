/*
 * Supplies the target type used by Session.getWithType, a typedesc of SessionEntry.
 */
package ballerina.mcp._1;

import ballerina.mcp._1.constants.type_ref_types.SessionEntry;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class session {
    /**
     * Builds a new SessionEntry typedesc on each call; the key argument is not read.
     */
    public static TypedescValue $Session_Session_getWithType_targetType(Strand __strand, BString key) {
        return new TypedescValueImpl(SessionEntry.get());
    }
}
