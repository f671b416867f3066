package ballerina.mcp._1.identifiers.constants;

/**
 * Holds a boolean flag, initialized to true, in a non-final static field.
 */
public class $observabilityConst75 {
    public static boolean value = true;
    private $observabilityConst75() {}
}
