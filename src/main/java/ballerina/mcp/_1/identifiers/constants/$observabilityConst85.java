/*
 * Holds a boolean flag, initialized to true, in a non-final static field.
 */
package ballerina.mcp._1.identifiers.constants;

public class $observabilityConst85 {
    public static boolean value = true;
    private $observabilityConst85() {}
}
