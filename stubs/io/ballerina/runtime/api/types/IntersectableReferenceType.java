// Stand-in for the language runtime: a type that can be the effective type of an intersection.
package io.ballerina.runtime.api.types;

public interface IntersectableReferenceType extends Type {
}
