/*
 * Bridges Ballerina calls to McpServiceMethodHelper for listing and calling tools on an MCP
 * service, and for handing that service to a dispatcher object or reading it back. Each wrapper
 * follows the same path: call the helper, most of them with a BalEnvironment built from the
 * current strand, the module and the wrapper's own name. Any result the runtime cannot hold
 * directly is wrapped in a HandleValue, and the value is then checked against the union type its
 * caller expects. A shared catch chain sorts failures: Ballerina errors pass through unchanged,
 * stack overflows are trapped, and every other throwable becomes an interop error. The two methods
 * at the end return fixed ListToolsResult and CallToolResult typedescs whatever their arguments.
 */
package ballerina.mcp._1;

import ballerina.mcp._1.constants.union_types.CallToolResponse;
import ballerina.mcp._1.constants.union_types.CallToolRemoteResponse;
import ballerina.mcp._1.constants.union_types.DispatchResultUnionType;
import ballerina.mcp._1.constants.union_types.ListToolsResponse;
import ballerina.mcp._1.constants.union_types.McpServiceUnionType;
import ballerina.mcp._1.identifiers.global_vars.$td$CallToolResult;
import ballerina.mcp._1.identifiers.global_vars.$td$ListToolsResult;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.SimpleValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.stdlib.mcp.McpServiceMethodHelper;

public class native_listener_helper {
    /**
     * Returns the tool list for service, and the helper's result must fit ListToolsResponse before
     * it reaches the caller.
     */
    public static Object invokeOnListTools(Strand __strand, BObject service) {
        Object result = null;
        try {
            // The environment carries the running strand, the current module and the name
            // "invokeOnListTools"; the empty Parameter array gives no parameter metadata.
            result = McpServiceMethodHelper.invokeOnListTools(new BalEnvironment(__strand, $_init.$currentModule, "invokeOnListTools", new Parameter[0]), service);
            // Errors, numbers, booleans, simple values and reference values are already runtime
            // values, so the empty branch leaves them as they are.
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                // Plain Java objects are handed back to Ballerina as handles
                result = new HandleValue(result);
            }
            // A value outside ListToolsResponse makes checkCast throw, so the caller never gets a
            // mistyped value.
            return TypeChecker.checkCast(result, ListToolsResponse.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            // Any other Java failure, such as a ClassCastException or an exception from the
            // helper, reaches Ballerina as an interop error.
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * Runs a tool call with params and session passed straight through and narrows the result to
     * CallToolResponse; failures follow the same catch chain as invokeOnListTools.
     */
    public static Object invokeOnCallTool(Strand __strand, BObject service, MapValue params, Object session) {
        Object result = null;
        try {
            result = McpServiceMethodHelper.invokeOnCallTool(new BalEnvironment(__strand, $_init.$currentModule, "invokeOnCallTool", new Parameter[0]), service, params, session);
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, CallToolResponse.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * Also forwards the headers and request objects, the headerValues map and the
     * treatNilableAsOptional flag to the helper unchanged, and narrows the result to
     * ListToolsResponse like the plain variant.
     */
    public static Object invokeAdvancedOnListTools(Strand __strand, BObject service, BObject headers, BObject request, MapValue headerValues, boolean treatNilableAsOptional) {
        Object result = null;
        try {
            result = McpServiceMethodHelper.invokeAdvancedOnListTools(new BalEnvironment(__strand, $_init.$currentModule, "invokeAdvancedOnListTools", new Parameter[0]), service, headers, request, headerValues, treatNilableAsOptional);
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, ListToolsResponse.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * Takes params and session first, then the same header, request and flag arguments as
     * invokeAdvancedOnListTools, and narrows the result to CallToolResponse.
     */
    public static Object invokeAdvancedOnCallTool(Strand __strand, BObject service, MapValue params, Object session, BObject headers, BObject request, MapValue headerValues, boolean treatNilableAsOptional) {
        Object result = null;
        try {
            result = McpServiceMethodHelper.invokeAdvancedOnCallTool(new BalEnvironment(__strand, $_init.$currentModule, "invokeAdvancedOnCallTool", new Parameter[0]), service, params, session, headers, request, headerValues, treatNilableAsOptional);
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, CallToolResponse.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * This is the only wrapper here that builds no BalEnvironment, because the helper call takes
     * just the service and the typedesc. The cast on service fails with ClassCastException,
     * which becomes an interop error, if the caller passes another kind.
     */
    public static Object listToolsForRemoteFunctions(Strand __strand, Object service, TypedescValue t) {
        Object result = null;
        try {
            // t is forwarded as is, so the helper works with whatever typedesc the caller chose.
            result = McpServiceMethodHelper.listToolsForRemoteFunctions((BObject) service, t);
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, ListToolsResponse.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * Takes service as Object and casts it to BObject on the call line, so a value that is not an
     * object surfaces as an interop error. The result must fit CallToolRemoteResponse, a different
     * union from the one the other call-tool wrappers check.
     */
    public static Object callToolForRemoteFunctions(Strand __strand, Object service, MapValue params, Object session, BObject headers, BObject request, MapValue headerValues, boolean treatNilableAsOptional, TypedescValue t) {
        Object result = null;
        try {
            result = McpServiceMethodHelper.callToolForRemoteFunctions(new BalEnvironment(__strand, $_init.$currentModule, "callToolForRemoteFunctions", new Parameter[0]), (BObject) service, params, session, headers, request, headerValues, treatNilableAsOptional, t);
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, CallToolRemoteResponse.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    public static Object addMcpServiceToDispatcher(Strand __strand, BObject dispatcherService, Object mcpService) {
        Object result = null;
        try {
            // No environment is built here; the cast turns a non-object mcpService into an interop
            // error before the helper runs.
            result = McpServiceMethodHelper.addMcpServiceToDispatcher(dispatcherService, (BObject) mcpService);
            // Unlike the other wrappers, this one also keeps null as it is, so a nil result
            // reaches the DispatchResultUnionType cast as nil rather than inside a handle.
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result == null || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, DispatchResultUnionType.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * Only dispatcherService is passed, with no environment, and whatever the helper returns,
     * handle-wrapped when needed, must fit McpServiceUnionType.
     */
    public static Object getMcpServiceFromDispatcher(Strand __strand, BObject dispatcherService) {
        Object result = null;
        try {
            result = McpServiceMethodHelper.getMcpServiceFromDispatcher(dispatcherService);
            if (result instanceof BError || result instanceof Number || result instanceof Boolean || result instanceof SimpleValue || result instanceof BRefValue) {
            } else {
                result = new HandleValue(result);
            }
            return TypeChecker.checkCast(result, McpServiceUnionType.get());
        } catch (ErrorValue error) {
            throw error;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            throw ErrorUtils.createInteropError(e);
        }
    }

    /**
     * Reads the ListToolsResult typedesc from its global field; service is never read.
     */
    public static TypedescValue $listToolsForRemoteFunctions_t(Strand __strand, Object service) {
        return $td$ListToolsResult.typedesc;
    }

    /**
     * Reads the CallToolResult typedesc from its global field; none of the eight arguments are
     * read.
     */
    public static TypedescValue $callToolForRemoteFunctions_t(Strand __strand, Object service, MapValue params, Object session, BObject headers, BObject request, MapValue headerValues, boolean treatNilableAsOptional) {
        return $td$CallToolResult.typedesc;
    }
}
