/*
 * Holds one typedesc value, made by passing SamplingRequestsTasksClientCapabilitiesType.get() to
 * the matching typedescs class when this class first loads.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$$anonType$sampling$requests$tasks$ClientCapabilities$_0;
import ballerina.mcp._1.types.record_types.SamplingRequestsTasksClientCapabilitiesType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$$anonType$sampling$requests$tasks$ClientCapabilities$_0 {

  public static TypedescValue typedesc = 
          new $$anonType$sampling$requests$tasks$ClientCapabilities$_0(SamplingRequestsTasksClientCapabilitiesType.get());
  
  /**
   * The private constructor keeps this a static-only holder.
   */
  private $td$$anonType$sampling$requests$tasks$ClientCapabilities$_0() {}
}
