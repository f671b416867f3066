/*
 * Holds one typedesc value, an instance of the typedescs class of the same base name, built around
 * the ElicitationClientCapabilitiesRecord type when the class initializes.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$$anonType$elicitation$ClientCapabilities$_0;
import ballerina.mcp._1.types.record_types.ElicitationClientCapabilitiesRecord;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$$anonType$elicitation$ClientCapabilities$_0 {

  public static TypedescValue typedesc = 
          new $$anonType$elicitation$ClientCapabilities$_0(ElicitationClientCapabilitiesRecord.get());
  
  /**
   * The private constructor prevents instantiation of this holder.
   */
  private $td$$anonType$elicitation$ClientCapabilities$_0() {}
}
