// Stand-in for the language runtime: the strand a function runs on. Calls run on the caller's thread.
package io.ballerina.runtime.internal.scheduling;

public class Strand {
}
