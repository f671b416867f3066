// Stand-in for the language runtime: a resource method of a service type.
package io.ballerina.runtime.api.types;

public interface ResourceMethodType {
    String getAccessor();

    String[] getResourcePath();
}
