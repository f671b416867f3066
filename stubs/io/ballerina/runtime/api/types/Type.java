// Stand-in for the language runtime (the host program that loads this module): a type descriptor.
package io.ballerina.runtime.api.types;

public interface Type {
    String getName();

    void setImmutableType(Type immutableType);
}
