/*
 * Holds a boolean flag, initialized to false, in a non-final static field.
 */
package ballerina.mcp._1.identifiers.constants;

public class $observabilityConst40 {
    public static boolean value = false;
    private $observabilityConst40() {}
}
