// Stand-in for the language runtime: a value held by reference (maps, lists, objects, functions, ...).
package io.ballerina.runtime.api.values;

public interface BRefValue {
}
