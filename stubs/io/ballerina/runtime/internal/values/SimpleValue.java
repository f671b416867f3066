// Stand-in for the language runtime: a value held by value (strings, decimals).
package io.ballerina.runtime.internal.values;

public interface SimpleValue {
}
