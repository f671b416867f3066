/*
 * Exposes the user role as one shared BString; the class cannot be instantiated.
 */
package ballerina.mcp.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Role value: user.
 */
public class UserRole {
    public static BString value = new BmpStringValue("user");
    private UserRole() {}
}
