package example;

import ballerina.mcp._1.utils;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part: a user's service object as compiled user code would build it. Its service type
 * lists its remote methods with their parameters, its annotations are loaded through the runtime,
 * and each remote method runs the Java function given for it.
 */
public final class ToolService extends AbstractObjectValue {
    /**
     * The body of a remote method; args follow the method's parameters.
     */
    public interface Method {
        /**
         * Returns the method's result; an error may be returned as a value instead of thrown.
         */
        Object run(Strand strand, Object[] args);
    }

    /**
     * All service and method types built here belong to this module, not the mcp module.
     * Membership in a distinct type such as AdvancedService comes only from typeId.
     */
    private static final Module USER_MODULE = new Module("example", "tools", "1");

    /**
     * Keyed by remote method name, exactly as the names were given to Builder.remote.
     */
    private final Map<String, Method> methods;

    private ToolService(BServiceType type, Map<String, Method> methods) {
        super(type);
        this.methods = methods;
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        Method method = methods.get(funcName);
        if (method == null) {
            // An unknown method name is thrown as an error, not returned.
            throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
        }
        // The args are passed on as given, in parameter order, with no check of their count or
        // types.
        return method.run(strand, args);
    }

    @Override
    public Object get(BString fieldName) {
        // The service has no fields, so every get and every set throws.
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Builds the service type, the annotation data and the method bodies of one service.
     */
    public static final class Builder {
        private final BServiceType type;
        /**
         * The service's annotation sits under the type name, and each method's annotation sits
         * under "TypeName.method". processAnnotations reads this map in build.
         */
        private final MapValue<BString, Object> annotationData = new MapValueImpl<>(
                new BMapType(PredefinedTypes.TYPE_ANY, false));
        private final List<BMethodType> methodTypes = new ArrayList<>();
        private final Map<String, Method> bodies = new LinkedHashMap<>();
        /**
         * This stays null until typeId is called, and build then sets a null type id set.
         */
        private BTypeIdSet typeIds;

        public Builder(String typeName) {
            type = new BServiceType(typeName, USER_MODULE, 0L);
        }

        /**
         * Annotates the service (annotationTag is the module's name followed by ":ServiceConfig",
         * as ServerExample builds it from McpModule.module).
         */
        public Builder annotation(String annotationTag, Object value) {
            // The key is the type name, so a second call replaces the first annotation.
            annotationData.put(StringUtils.fromString(type.getName()), annotations(annotationTag, value));
            return this;
        }

        /**
         * Makes the service a member of a distinct service type, such as AdvancedService.
         */
        public Builder typeId(Module module, String name) {
            if (typeIds == null) {
                typeIds = new BTypeIdSet();
            }
            typeIds.add(module, name, true);
            return this;
        }

        /**
         * Adds a remote method; annotationTag and annotation may be null for none.
         */
        public Builder remote(String name, Parameter[] parameters, String annotationTag, Object annotation,
                              Method body) {
            methodTypes.add(new BRemoteMethodType(name, USER_MODULE, type,
                    new BFunctionType(USER_MODULE, parameters, null, PredefinedTypes.TYPE_ANY, 0L, name), 0L));
            // With a null tag no entry is added, and the method carries no annotation.
            if (annotationTag != null) {
                annotationData.put(StringUtils.fromString(type.getName() + "." + name),
                        annotations(annotationTag, annotation));
            }
            bodies.put(name, body);
            return this;
        }

        public ToolService build() {
            // The methods are set before processAnnotations runs, so the "TypeName.method" entries
            // have methods to attach to.
            type.setMethods(methodTypes.toArray(new BMethodType[0]));
            type.setTypeIdSet(typeIds);
            AnnotationUtils.processAnnotations(annotationData, type);
            return new ToolService(type, bodies);
        }

        /**
         * Each annotation entry is a one-entry map from the tag to its value.
         */
        private static MapValue<BString, Object> annotations(String tag, Object value) {
            return utils.createRecord(new BMapType(PredefinedTypes.TYPE_ANY, false), tag, value);
        }
    }
}
