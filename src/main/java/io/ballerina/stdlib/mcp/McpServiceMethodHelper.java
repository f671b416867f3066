/*
 * Bridges the tool service to Ballerina values: a dispatcher service carries the tool service in
 * its native data, and the invoke methods call onListTools or onCallTool on it. The plain invokers
 * pass fixed arguments, while the advanced ones and the remote-function path build a Binding and
 * let invoke fill each parameter in declaration order. listToolsForRemoteFunctions turns each
 * remote method into a tool definition, with inputSchema and jsonType deriving schemas from
 * parameter types, and callToolForRemoteFunctions finds the method by tool name and wraps its
 * result. setModule should run first, since the static module is part of the annotation key.
 */
package io.ballerina.stdlib.mcp;

import ballerina.mcp._1.utils;
import ballerina.mcp._1.constants.array_types.ContentArrayType;
import ballerina.mcp._1.constants.array_types.StringArrayType;
import ballerina.mcp._1.constants.array_types.ToolItemArray;
import ballerina.mcp._1.types.error_types.ParameterBindingError;
import ballerina.mcp._1.types.object_types.Session;
import ballerina.mcp._1.types.record_types.CallToolParams;
import ballerina.mcp._1.types.record_types.CallToolResult;
import ballerina.mcp._1.types.record_types.JsonSchema;
import ballerina.mcp._1.types.record_types.ListToolsResult;
import ballerina.mcp._1.types.record_types.TextContent;
import ballerina.mcp._1.types.record_types.ToolDefinition;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.JsonUtils;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.utils.ValueUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.api.values.BTypedesc;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Native part of the tool services: keeps the tool service on its dispatcher, lists the tools of a
 * service and calls them, binding each method parameter by its kind or by its name.
 */
public final class McpServiceMethodHelper {
    /**
     * Native-data key shared by addMcpServiceToDispatcher and getMcpServiceFromDispatcher; both
     * must use it for a lookup to find the stored service.
     */
    private static final String MCP_SERVICE = "mcpService";
    private static final BString NAME = StringUtils.fromString("name");
    private static final BString ARGUMENTS = StringUtils.fromString("arguments");
    private static final BString DESCRIPTION = StringUtils.fromString("description");
    private static final BString SCHEMA = StringUtils.fromString("schema");

    /**
     * Set by setModule and read when building the annotation key; until setModule runs it is null,
     * and the key becomes "null:Tool" through string concatenation.
     */
    private static Module module;

    private McpServiceMethodHelper() {
    }

    /**
     * Stores the environment's current module in the shared static field, so a later call replaces
     * an earlier one.
     */
    public static void setModule(BalEnvironment env) {
        module = env.getCurrentModule();
    }

    public static Object addMcpServiceToDispatcher(BObject dispatcherService, BObject mcpService) {
        dispatcherService.addNativeData(MCP_SERVICE, mcpService);
        return null;
    }

    public static Object getMcpServiceFromDispatcher(BObject dispatcherService) {
        Object mcpService = dispatcherService.getNativeData(MCP_SERVICE);
        // A missing entry becomes an error value rather than null, so callers can tell an
        // unattached dispatcher from a stored service.
        if (mcpService == null) {
            return new ErrorValue(StringUtils.fromString("No tool service is attached to the dispatcher service"));
        }
        return mcpService;
    }

    public static Object invokeOnListTools(BalEnvironment env, BObject service) {
        // Calls the service's own onListTools with no arguments and returns whatever it gives
        // back, errors included.
        return service.call(env.getStrand(), "onListTools");
    }

    public static Object invokeOnCallTool(BalEnvironment env, BObject service, MapValue params, Object session) {
        return service.call(env.getStrand(), "onCallTool", params, session);
    }

    public static Object invokeAdvancedOnListTools(BalEnvironment env, BObject service, BObject headers,
                                                   BObject request, MapValue headerValues,
                                                   boolean treatNilableAsOptional) {
        // No params, arguments or session are given, so a Session parameter receives null and
        // named parameters come only from headerValues; a missing nilable one becomes null only
        // when treatNilableAsOptional is true.
        return invoke(env.getStrand(), service, "onListTools", new Binding(null, null, null, headers, request,
                headerValues, treatNilableAsOptional));
    }

    public static Object invokeAdvancedOnCallTool(BalEnvironment env, BObject service, MapValue params,
                                                  Object session, BObject headers, BObject request,
                                                  MapValue headerValues, boolean treatNilableAsOptional) {
        // A CallToolParams parameter receives the whole call params; arguments stay null, so other
        // named parameters are read from headerValues only.
        return invoke(env.getStrand(), service, "onCallTool", new Binding(params, null, session, headers, request,
                headerValues, treatNilableAsOptional));
    }

    /**
     * One tool per remote method: its name, and the description and input schema of its Tool
     * annotation, or else a schema built from its parameters.
     */
    public static Object listToolsForRemoteFunctions(BObject service, BTypedesc t) {
        ArrayValue tools = new ArrayValue(ToolItemArray.type);
        for (BMethodType method : service.getType().getMethods()) {
            if (!(method instanceof BRemoteMethodType)) {
                continue;
            }
            MapValue tool = utils.createRecord(ToolDefinition.get(), NAME, StringUtils.fromString(method.getName()));
            // The annotation key is the module's string form followed by ":Tool".
            Object config = method.getAnnotation(StringUtils.fromString(module + ":Tool"));
            // Description and schema are read only when the annotation value is a map; any other
            // value, or no annotation, leaves both null.
            Object description = config instanceof MapValue toolConfig ? toolConfig.get(DESCRIPTION) : null;
            Object schema = config instanceof MapValue toolConfig ? toolConfig.get(SCHEMA) : null;
            if (description != null) {
                tool.put(DESCRIPTION, description);
            }
            // An annotated schema is used as given; otherwise one is derived from the parameters.
            tool.put(StringUtils.fromString("inputSchema"), schema != null ? schema : inputSchema(method));
            tools.append(tool);
        }
        // The list is converted to the type t describes, so the caller picks the exact result
        // type.
        return ValueUtils.convert(utils.createRecord(ListToolsResult.get(), "tools", tools), t.getDescribingType());
    }

    /**
     * Calls the remote method named in params with the arguments bound by parameter name and
     * converted to the parameter types, and shapes its return value as a CallToolResult.
     */
    public static Object callToolForRemoteFunctions(BalEnvironment env, BObject service, MapValue params,
                                                    Object session, BObject headers, BObject request,
                                                    MapValue headerValues, boolean treatNilableAsOptional,
                                                    BTypedesc t) {
        Object toolName = params.get(NAME);
        // A missing method gives null, which fails the instanceof check, so unknown names and
        // non-remote methods both yield a ParameterBindingError.
        BMethodType method = TypeChecker.findMethod(service.getType(), toolName.toString());
        if (!(method instanceof BRemoteMethodType)) {
            return bindingError("Unknown tool: " + toolName);
        }
        Object arguments = params.get(ARGUMENTS);
        // Missing arguments become an empty anydata map; since arguments is then non-null, a
        // nilable parameter without a value binds to null whatever treatNilableAsOptional says.
        // Params is passed as null, so a CallToolParams parameter is looked up by name.
        Binding binding = new Binding(null, arguments != null ? (MapValue) arguments
                : utils.createRecord(new BMapType(PredefinedTypes.TYPE_ANYDATA, false)), session, headers, request,
                headerValues, treatNilableAsOptional);
        Object result = invoke(env.getStrand(), service, method.getName(), binding);
        // Binding errors and errors returned by the method pass through unchanged.
        if (result instanceof BError) {
            return result;
        }
        // A result that already is a CallToolResult is only converted to t's type.
        if (TypeChecker.checkIsType(result, CallToolResult.get())) {
            return ValueUtils.convert(result, t.getDescribingType());
        }
        // Any other result is wrapped in one text content item: a string is used as is, anything
        // else as its JSON text, so int 5 gives text "5" and the string hi gives hi without
        // quotes.
        ArrayValue content = new ArrayValue(ContentArrayType.type);
        content.append(utils.createRecord(TextContent.get(), "type", StringUtils.fromString("text"), "text",
                result instanceof BString text ? text : StringUtils.fromString(JsonUtils.toJsonString(result))));
        return ValueUtils.convert(utils.createRecord(CallToolResult.get(), "content", content), t.getDescribingType());
    }

    /**
     * Binds parameters in declaration order and stops at the first binding error, so the method
     * runs only when every parameter got a value or null.
     */
    private static Object invoke(Strand strand, BObject service, String methodName, Binding binding) {
        BMethodType method = TypeChecker.findMethod(service.getType(), methodName);
        if (method == null) {
            return bindingError("The service has no method " + methodName);
        }
        Parameter[] parameters = method.getType().getParameters();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            Object arg = binding.bind(parameters[i]);
            if (arg instanceof BError) {
                return arg;
            }
            args[i] = arg;
        }
        return service.call(strand, methodName, args);
    }

    /**
     * The values a method's parameters are bound from: the call params, the session, the HTTP
     * headers and request (by kind), then the tool arguments or else the header values (by name).
     */
    private record Binding(MapValue params, MapValue arguments, Object session, BObject headers, BObject request,
                           MapValue headerValues, boolean treatNilableAsOptional) {

        /**
         * Kind checks come first, so a Headers, Request, Session or CallToolParams parameter gets
         * its object whatever it is named; a CallToolParams parameter matches by kind only when
         * params is non-null.
         */
        Object bind(Parameter parameter) {
            if (isKind(parameter.type, ballerina.http._2.types.object_types.Headers.get())) {
                return headers;
            } else if (isKind(parameter.type, ballerina.http._2.types.object_types.Request.get())) {
                return request;
            } else if (isKind(parameter.type, Session.get())) {
                return session;
            } else if (params != null && isKind(parameter.type, CallToolParams.get())) {
                return params;
            }
            // Name lookup: the tool arguments win over headerValues when both hold the name.
            BString name = StringUtils.fromString(parameter.name);
            boolean isArgument = arguments != null && arguments.containsKey(name);
            if (!isArgument && (headerValues == null || !headerValues.containsKey(name))) {
                boolean nilable = TypeChecker.checkIsType(null, parameter.type);
                // Reads as isDefault || (nilable && (arguments != null ||
                // treatNilableAsOptional)); a string? parameter with no arguments map and the flag
                // false is a binding error, while a defaulted one binds to null.
                if (parameter.isDefault || nilable && (arguments != null || treatNilableAsOptional)) {
                    return null;
                }
                return bindingError("No value for the required parameter '" + parameter.name + "'");
            }
            Object value = isArgument ? arguments.get(name) : headerValues.get(name);
            // Only header values are unwrapped: a non-empty list that does not fit the parameter
            // type gives its first item, so ["a", "b"] binds "a" to a string parameter but stays a
            // list for string[].
            if (!isArgument && value instanceof ArrayValue headerList && headerList.size() > 0
                    && !TypeChecker.checkIsType(value, parameter.type)) {
                value = headerList.getRefValue(0);
            }
            try {
                // Conversion failures are caught and reported with the parameter name and the
                // runtime's message.
                return ValueUtils.convert(value, parameter.type);
            } catch (BError e) {
                return bindingError("Invalid value for the parameter '" + parameter.name + "': " + e.getErrorMessage());
            }
        }
    }

    /**
     * Matches by identity of the referred types, not by subtyping, and searches union members
     * recursively, so Headers? or Session|() still count as that kind.
     */
    private static boolean isKind(Type type, Type kind) {
        Type referred = TypeChecker.getReferredType(type);
        if (referred == TypeChecker.getReferredType(kind)) {
            return true;
        }
        if (referred instanceof BUnionType union) {
            for (Type member : union.getMemberTypes()) {
                if (isKind(member, kind)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ErrorValue bindingError(String message) {
        return new ErrorValue(ParameterBindingError.get(), StringUtils.fromString(message), null, null);
    }

    /**
     * An object schema with one property per tool argument; an argument is required unless it has
     * a default or accepts nil.
     */
    private static MapValue inputSchema(BMethodType method) {
        MapValue properties = utils.createRecord(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
        ArrayValue required = new ArrayValue(StringArrayType.type);
        for (Parameter parameter : method.getType().getParameters()) {
            // Session, Headers and Request parameters are bound by kind, so they are left out of
            // the schema.
            if (isKind(parameter.type, Session.get())
                    || isKind(parameter.type, ballerina.http._2.types.object_types.Headers.get())
                    || isKind(parameter.type, ballerina.http._2.types.object_types.Request.get())) {
                continue;
            }
            properties.put(StringUtils.fromString(parameter.name), utils.createRecord(
                    new BMapType(PredefinedTypes.TYPE_ANYDATA, false), "type", jsonType(parameter.type)));
            // Required unless defaulted or nilable, matching callToolForRemoteFunctions, where
            // arguments is never null.
            if (!parameter.isDefault && !TypeChecker.checkIsType(null, parameter.type)) {
                required.append(StringUtils.fromString(parameter.name));
            }
        }
        // For example add(float a, float b = 1) gives type object, properties a and b each of type
        // number, and required [a].
        return utils.createRecord(JsonSchema.get(), "type", StringUtils.fromString("object"),
                "properties", properties, "required", required);
    }

    private static BString jsonType(Type type) {
        Type referred = TypeChecker.getReferredType(type);
        // A union takes the JSON type of its first non-nil member in declared order, so int? gives
        // integer and string|int gives string.
        if (referred instanceof BUnionType union) {
            for (Type member : union.getMemberTypes()) {
                if (member != PredefinedTypes.TYPE_NULL) {
                    return jsonType(member);
                }
            }
        }
        String name;
        // Predefined types are compared by identity; float and decimal both map to number, and
        // records, maps, tuples and anything else fall back to object.
        if (referred == PredefinedTypes.TYPE_STRING) {
            name = "string";
        } else if (referred == PredefinedTypes.TYPE_INT) {
            name = "integer";
        } else if (referred == PredefinedTypes.TYPE_FLOAT || referred == PredefinedTypes.TYPE_DECIMAL) {
            name = "number";
        } else if (referred == PredefinedTypes.TYPE_BOOLEAN) {
            name = "boolean";
        } else if (referred instanceof BArrayType) {
            name = "array";
        } else {
            name = "object";
        }
        return StringUtils.fromString(name);
    }
}
