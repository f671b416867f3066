/*
 * Creates an object of this module from its name. A switch picks the value class and type
 * descriptor, then the new object's $init$ method runs with the caller's args. The object is
 * returned only if that call did not yield a BError, so an unknown name or a failing init ends in
 * a thrown error rather than a returned object.
 */
package ballerina.mcp._1.creators;

public class objects {

	/**
	 * Delegates unchanged to createObjectValue0. Its parameter order puts objName before strand,
	 * unlike function_calls.call.
	 */
	public static io.ballerina.runtime.api.values.BObject createObjectValue(
			java.lang.String objName, io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.Object[] args) {
		return createObjectValue0(objName, strand, args);
	}

	public static io.ballerina.runtime.api.values.BObject createObjectValue0(
			java.lang.String objName, io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.Object[] args) {
		// Starts as null, but every named case assigns it and the default throws, so it is
		// non-null by the time $init$ is called.
		io.ballerina.runtime.api.values.BObject object = null;
		switch (objName) {
			// Each case builds the object from its own type descriptor. A new case needs both a
			// value class and a matching entry in object_types, or the lookup fails.
			case "$anonType$_0":
				object =
					new ballerina.mcp._1.values.
							$$anonType$_0(
								ballerina.mcp._1.types.object_types.AnonymousServiceType
									.get());
				break;
			case "Session":
				object =
					new ballerina.mcp._1.values.
							$Session(
								ballerina.mcp._1.types.object_types.Session
									.get());
				break;
			case "StreamableHttpClient":
				object =
					new ballerina.mcp._1.values.
							$StreamableHttpClient(
								ballerina.mcp._1.types.object_types.StreamableHttpClient
									.get());
				break;
			case "StreamableHttpClientTransport":
				object =
					new ballerina.mcp._1.values.$StreamableHttpClientTransport(
								ballerina.mcp._1.types.object_types.
                                        StreamableHttpClientTransport
									.get());
				break;
			// Uses the same value class and descriptor as the $anonType$_0 case, so both names
			// yield objects of one type.
			case "DispatcherService":
				object = new ballerina.mcp._1.values.$$anonType$_0(
                                ballerina.mcp._1.types.object_types.
                                        AnonymousServiceType
                                        .get());
				break;
			case "Listener":
				object = new ballerina.mcp._1.values.$Listener(
                                ballerina.mcp._1.types.object_types.
                                        Listener
                                        .get());
				break;
			case "StreamableHttpListener":
				object = new ballerina.mcp._1.values.$StreamableHttpListener(
                                ballerina.mcp._1.types.object_types.
                                        StreamableHttpListener
                                        .get());
				break;
			case "JsonRpcMessageStreamTransformer":
				object = new ballerina.mcp._1.values.$JsonRpcMessageStreamTransformer(
                                ballerina.mcp._1.types.object_types.
                                        JsonRpcMessageStreamTransformer
                                        .get());
				break;
			default:
				throw
					new io.ballerina.runtime.internal.values.ErrorValue(
					io.ballerina.runtime.api.utils.StringUtils.fromString(
                            "No such object: " + objName));
			}
		// $init$ is invoked by name with args as given. The array is not checked here, so its
		// length and element types are left to the init method.
		java.lang.Object initResult =
				object.call(
					strand,
					"$init$",
					args);
		// A failing init returns a BError as a value instead of throwing it. Rethrowing it here
		// turns that value into an exception, so no object whose init failed is returned.
		if (initResult instanceof io.ballerina.runtime.api.values.BError) {
			throw (io.ballerina.runtime.api.values.BError) initResult;
		}
		return object;
	}

}
