/*
 * Serves MCP tool services through an HTTP listener. Each attached service gets a dispatcher
 * service built from its service configuration, and the HTTP listener serves that dispatcher. init
 * either adopts a listener object passed in or builds a new HTTP listener from listenTo and
 * config, and most other methods delegate to that listener. dispatcherServices records the
 * attached dispatchers, which is how detach finds the one wrapping a given service. init must run
 * first, because the other methods use both fields.
 */
package ballerina.mcp._1.values;

import ballerina.http._2.constants.type_ref_types.Service;
import ballerina.mcp._1.dispatcher_service;
import ballerina.mcp._1.native_listener_helper;
import ballerina.mcp._1.service_utils;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Serves each attached tool service through its own dispatcher service on an HTTP listener, which
 * is either built from a port or handed in.
 */
public class $StreamableHttpListener extends AbstractObjectValue implements BObject {
    /**
     * Adopted or built in init; attach, detach, start and both stop methods all call through to
     * it.
     */
    BObject httpListener;
    /**
     * Holds dispatchers in attach order; a dispatcher is added only after the service has
     * registered on it.
     */
    ArrayValue dispatcherServices;
    public ReentrantLock $lock;

    public $StreamableHttpListener(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    public Object $init$(Strand __strand, Object listenTo, MapValue config) {
        return this.init(__strand, listenTo, config);
    }

    public Object init(Strand __strand, Object listenTo, MapValue config) {
        // Created before the listenTo check, so both branches leave an empty list ready for
        // attach.
        this.dispatcherServices = new ArrayValue(new BArrayType(Service.get(), false));
        // An existing listener is used as is, and config is ignored in this branch.
        if (listenTo instanceof BObject existingListener) {
            this.httpListener = existingListener;
            return null;
        }
        BObject newListener = new ballerina.http._2.values.Listener();
        Object initResult = newListener.call(__strand, "$init$", listenTo, config);
        // An init error is returned and httpListener stays unset.
        if (initResult instanceof BError) {
            return initResult;
        }
        this.httpListener = newListener;
        return null;
    }

    /**
     * Builds a dispatcher service from the tool service's configuration, registers the tool service
     * on it and attaches it to the HTTP listener at the given path.
     */
    public Object attach(Strand __strand, Object mcpService, Object name) {
        // Order matters here. Registering the service on the dispatcher can fail, and on failure
        // nothing is recorded or attached.
        MapValue config = service_utils.getServiceConfiguration(__strand, mcpService);
        BObject dispatcher = dispatcher_service.getDispatcherService(__strand, config);
        Object result = native_listener_helper.addMcpServiceToDispatcher(__strand, dispatcher, mcpService);
        if (result instanceof BError) {
            return result;
        }
        // Recorded before the HTTP attach, so if that call returns an error the dispatcher stays
        // in the list.
        this.dispatcherServices.append(dispatcher);
        return this.httpListener.call(__strand, "attach", dispatcher, name);
    }

    public Object detach(Strand __strand, Object mcpService) {
        // Matching is by reference to the registered service object. Only the first match is
        // removed and detached, and a service that was never attached gives nil.
        for (Object dispatcher : this.dispatcherServices.getValues()) {
            if (native_listener_helper.getMcpServiceFromDispatcher(__strand, (BObject) dispatcher) == mcpService) {
                // Returning right after the removal keeps the loop from going on over a changed
                // list.
                this.dispatcherServices.getValues().remove(dispatcher);
                return this.httpListener.call(__strand, "detach", dispatcher);
            }
        }
        return null;
    }

    /**
     * start and both stop methods pass straight through and return whatever the HTTP listener
     * returns.
     */
    public Object start(Strand __strand) {
        return this.httpListener.call(__strand, "start");
    }

    public Object gracefulStop(Strand __strand) {
        return this.httpListener.call(__strand, "gracefulStop");
    }

    public Object immediateStop(Strand __strand) {
        return this.httpListener.call(__strand, "immediateStop");
    }

    /**
     * Dispatches by method name; unknown names throw.
     */
    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return this.$init$(strand, args[0], (MapValueImpl) args[1]);
            case "init":
                return this.init(strand, args[0], (MapValueImpl) args[1]);
            case "attach":
                return this.attach(strand, args[0], args[1]);
            case "detach":
                return this.detach(strand, args[0]);
            case "start":
                return this.start(strand);
            case "gracefulStop":
                return this.gracefulStop(strand);
            case "immediateStop":
                return this.immediateStop(strand);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "httpListener":
                return this.httpListener;
            case "dispatcherServices":
                return this.dispatcherServices;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        this.checkFieldUpdate(fieldName.getValue(), value);
        switch (fieldName.getValue()) {
            case "httpListener":
                this.httpListener = (BObject) value;
                return;
            case "dispatcherServices":
                this.dispatcherServices = (ArrayValue) value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }
}
