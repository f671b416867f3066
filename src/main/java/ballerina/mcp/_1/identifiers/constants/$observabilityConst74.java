package ballerina.mcp._1.identifiers.constants;

/**
 * Holds a boolean flag, initialized to false, in a non-final static field.
 */
public class $observabilityConst74 {
    public static boolean value = false;
    private $observabilityConst74() {}
}
