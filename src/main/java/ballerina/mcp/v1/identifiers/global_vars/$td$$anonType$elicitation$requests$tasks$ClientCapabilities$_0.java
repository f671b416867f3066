/*
 * Holds one typedesc value, made by passing ElicitationRequestsTasksClientCapabilitiesRecord.get()
 * to the matching typedescs class during class initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$$anonType$elicitation$requests$tasks$ClientCapabilities$_0;
import ballerina.mcp._1.types.record_types.ElicitationRequestsTasksClientCapabilitiesRecord;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$$anonType$elicitation$requests$tasks$ClientCapabilities$_0 {

  public static TypedescValue typedesc = 
          new $$anonType$elicitation$requests$tasks$ClientCapabilities$_0(ElicitationRequestsTasksClientCapabilitiesRecord.get());
  
  /**
   * The private constructor keeps this class a holder for the static typedesc only.
   */
  private $td$$anonType$elicitation$requests$tasks$ClientCapabilities$_0() {}
}
