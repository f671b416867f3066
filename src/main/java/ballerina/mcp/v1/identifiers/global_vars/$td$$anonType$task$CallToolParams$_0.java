/*
 * Holds one typedesc value that wraps TaskCallToolParamsType.get(), built once during class
 * initialization.
 */
package ballerina.mcp.v1.identifiers.global_vars;

import ballerina.mcp._1.typedescs.$$anonType$task$CallToolParams$_0;
import ballerina.mcp._1.types.record_types.TaskCallToolParamsType;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$$anonType$task$CallToolParams$_0 {

  public static TypedescValue typedesc = 
          new $$anonType$task$CallToolParams$_0(TaskCallToolParamsType.get());
  
  /**
   * The private constructor prevents instantiation.
   */
  private $td$$anonType$task$CallToolParams$_0() {}
}
