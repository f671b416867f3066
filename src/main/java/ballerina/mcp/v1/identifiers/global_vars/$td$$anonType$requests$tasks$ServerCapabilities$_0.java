/*
 * Holds one typedesc value created once at class initialization; the typedescs class with a double
 * dollar sign wraps the record type with a single dollar sign from record_types.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$$anonType$requests$tasks$ServerCapabilities$_0;
import ballerina.mcp._1.types.record_types.$anonType$requests$tasks$ServerCapabilities$_0;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$$anonType$requests$tasks$ServerCapabilities$_0 {

  public static TypedescValue typedesc = 
          new $$anonType$requests$tasks$ServerCapabilities$_0($anonType$requests$tasks$ServerCapabilities$_0.get());
  
  /**
   * The private constructor blocks instantiation.
   */
  private $td$$anonType$requests$tasks$ServerCapabilities$_0() {}
}
