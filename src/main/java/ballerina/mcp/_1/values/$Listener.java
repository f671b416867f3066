/*
 * Wraps a streamable HTTP listener object and exposes the listener lifecycle on top of it. init
 * builds a $StreamableHttpListener from listenTo and config, runs its $init$, and on success keeps
 * it in the inner field. attach, detach, start, gracefulStop and immediateStop then forward by
 * method name to that object. The runtime's call dispatches on the method name and, for attach,
 * also records the service against this listener in the runtime repository, so init has to succeed
 * before any lifecycle method is used.
 */
package ballerina.mcp._1.values;

import ballerina.mcp.constants.strings.InnerKey;
import ballerina.mcp._1.types.object_types.StreamableHttpListener;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.repository.RepositoryImpl;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

public class $Listener extends AbstractObjectValue implements BObject {
    /**
     * Set only through set or setOnInitialization, which accept the name inner and throw for any
     * other; stays null until init succeeds.
     */
    BObject inner;
    public ReentrantLock $lock;

    public Object attach(Strand __strand, Object mcpService, Object name) {
        // Reads the delegate through get with InnerKey.value; if init has not stored one, the cast
        // yields null and the call throws NullPointerException. The delegate's result, error or
        // not, is returned unchanged.
        return ((BObject) this.get(InnerKey.value)).call(__strand, "attach", new Object[]{mcpService, name});
    }

    public Object detach(Strand __strand, Object mcpService) {
        return ((BObject) this.get(InnerKey.value)).call(__strand, "detach", new Object[]{mcpService});
    }

    public Object start(Strand __strand) {
        return ((BObject) this.get(InnerKey.value)).call(__strand, "start", new Object[0]);
    }

    public Object gracefulStop(Strand __strand) {
        return ((BObject) this.get(InnerKey.value)).call(__strand, "gracefulStop", new Object[0]);
    }

    public Object immediateStop(Strand __strand) {
        return ((BObject) this.get(InnerKey.value)).call(__strand, "immediateStop", new Object[0]);
    }

    public Object $init$(Strand __strand, Object listenTo, MapValue config) {
        // Goes back through call rather than calling init directly, so construction uses the same
        // name dispatch as every other method.
        return this.call(__strand, "init", new Object[]{listenTo, config});
    }

    public Object init(Strand __strand, Object listenTo, MapValue config) {
        BObject streamableListener = new $StreamableHttpListener(StreamableHttpListener.get());
        Object[] args = new Object[]{listenTo, config};
        // The delegate's constructor may return a BError instead of completing; that value is kept
        // as the result so it reaches the caller.
        Object initResult = streamableListener.call(__strand, "$init$", args);
        Object result;
        if (!(initResult instanceof BError)) {
            result = streamableListener;
        } else {
            result = initResult;
        }

        ErrorValue error;
        if (result instanceof BError) {
            error = (ErrorValue) TypeChecker.checkCast(result, PredefinedTypes.TYPE_ERROR);
        } else {
            BObject listener = (BObject) TypeChecker.checkCast(result, StreamableHttpListener.get());
            // Uses setOnInitialization so the assignment skips checkFieldUpdate, which set applies
            // to later updates.
            this.setOnInitialization(InnerKey.value, listener);
            error = null;
        }

        // Null signals success; otherwise the delegate's construction error is returned instead of
        // thrown.
        return error;
    }

    public $Listener(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "attach":
                Object result = this.attach(strand, args[0], args[1]);
                // After forwarding, the service in args[0] is registered with this listener in the
                // runtime repository, so args[0] must be a BObject or the cast throws
                // ClassCastException.
                RepositoryImpl.addServiceListener(this, (BObject) args[0], args[1]);
                return result;
            case "detach":
                return this.detach(strand, args[0]);
            case "start":
                return this.start(strand);
            case "gracefulStop":
                return this.gracefulStop(strand);
            case "immediateStop":
                return this.immediateStop(strand);
            case "$init$":
                // config must be a MapValueImpl; any other map type fails the cast here before
                // init runs.
                return this.$init$(strand, args[0], (MapValueImpl) args[1]);
            case "init":
                return this.init(strand, args[0], (MapValueImpl) args[1]);
            default:
                // Unknown names raise a Ballerina error rather than returning null.
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        return this.get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "inner":
                return this.inner;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        String name = fieldName.getValue();
        // Field updates after construction pass through checkFieldUpdate first;
        // setOnInitialization skips this step.
        this.checkFieldUpdate(name, value);
        this.set(name, fieldName, value);
    }

    protected void set(String name, BString fieldName, Object value) {
        switch (name) {
            case "inner":
                this.inner = (BObject) value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    public void setOnInitialization(BString fieldName, Object value) {
        String name = fieldName.getValue();
        this.set(name, fieldName, value);
    }
}
