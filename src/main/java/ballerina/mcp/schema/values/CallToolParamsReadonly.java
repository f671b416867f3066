/*
 * Stores a map-shaped value whose four known keys, name, arguments, task and _meta, live in Java
 * fields, while any other key falls through to the parent map storage. Each keyed operation turns
 * the BString key into a Java string and switches on it for the known keys. Any other key goes to
 * the parent together with the original key object. The views entrySet, values, getKeys and size
 * list the known fields first, in the fixed order name, arguments, task, _meta, and then append
 * the parent's contents. name is always reported as present, while the other three count only from
 * the moment putValue sets their flag until remove clears it.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// Record value that keeps its known fields in Java fields; optional fields carry a presence flag.
public final class CallToolParamsReadonly<K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Required field: containsKey, size and the views report it even before anything has been
     * stored, in which case its value is null.
     */
    BString name;
    MapValue arguments;
    /**
     * Tells a stored null apart from an absent key: after putting null, get still returns null but
     * containsKey returns true.
     */
    boolean argumentsIsPresent;
    MapValue task;
    boolean taskIsPresent;
    MapValue _meta;
    boolean metaIsPresent;

    @Override
    public V get(Object key) {
        // Any key that is not a BString throws ClassCastException here.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                // An absent optional field reads as null, the same result as a stored null, so use
                // containsKey to tell them apart.
                if (!argumentsIsPresent) {
                    return null;
                }
                return this.arguments;
            case "name":
                return this.name;
            case "task":
                if (!taskIsPresent) {
                    return null;
                }
                return this.task;
            case "_meta":
                if (!metaIsPresent) {
                    return null;
                }
                return this._meta;
            default:
                // Only keys other than the four known ones reach the parent storage.
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        // name is returned directly; any other key goes through get and is cast, so a value that
        // is not a BString throws ClassCastException.
        switch (key.getValue()) {
            case "name":
                return this.name;
            default:
                return (BString) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Returns the previous field value, which is null if the field was never set or has been
     * removed.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "arguments":
                MapValue arguments = this.arguments;
                // The cast to MapValueImpl throws ClassCastException for a value of another class
                // before the flag is set; null passes the cast and still marks the field present.
                this.arguments = (MapValueImpl) value;
                argumentsIsPresent = true;
                return arguments;
            case "name":
                BString name = this.name;
                this.name = (BString) value;
                return name;
            case "task":
                MapValue task = this.task;
                this.task = (MapValueImpl) value;
                taskIsPresent = true;
                return task;
            case "_meta":
                MapValue _meta = this._meta;
                this._meta = (MapValueImpl) value;
                metaIsPresent = true;
                return _meta;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps the known-field entries ahead of the parent's entries, in
        // insertion order.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new SimpleEntry<>(StringUtils.fromString("name"), name));
        if (argumentsIsPresent) {
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("arguments"), arguments));
        }
        if (taskIsPresent) {
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("task"), task));
        }
        if (metaIsPresent) {
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("_meta"), _meta));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                return argumentsIsPresent;
            case "name":
                return true;
            case "task":
                return taskIsPresent;
            case "_meta":
                return metaIsPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        Collection values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(name);
        if (argumentsIsPresent) {
            values.add(arguments);
        }
        if (taskIsPresent) {
            values.add(task);
        }
        if (metaIsPresent) {
            values.add(_meta);
        }
    }

    @Override
    public int size() {
        // The +1 counts name, which is always present. For example, with task set and one extra
        // key in the parent, the result is 1 + 1 + 1 = 3.
        int size = super.size() + 1;
        if (argumentsIsPresent) {
            ++size;
        }
        if (taskIsPresent) {
            ++size;
        }
        if (metaIsPresent) {
            ++size;
        }
        return size;
    }

    @Override
    public void clear() {
        // Always throws, leaving every field and the parent storage unchanged.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze-status check runs before the switch, so if it throws, no flag or field has
        // been changed yet.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "arguments":
                // Clearing the flag and nulling the field returns the key to its initial absent
                // state.
                argumentsIsPresent = false;
                MapValue arguments = this.arguments;
                this.arguments = null;
                return arguments;
            case "name":
                // name is required and cannot be removed.
                throw new UnsupportedOperationException();
            case "task":
                taskIsPresent = false;
                MapValue task = this.task;
                this.task = null;
                return task;
            case "_meta":
                metaIsPresent = false;
                MapValue _meta = this._meta;
                this._meta = null;
                return _meta;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet tempKeySet = new LinkedHashSet();
        getKeys(tempKeySet);
        tempKeySet.addAll(super.keySet());
        // Known keys come first, in the same order as entrySet. The array is typed BString, so a
        // parent key of another type throws ArrayStoreException.
        return (K[]) tempKeySet.toArray(new BString[tempKeySet.size()]);
    }

    private void getKeys(LinkedHashSet tempKeySet) {
        tempKeySet.add(StringUtils.fromString("name"));
        if (argumentsIsPresent) {
            tempKeySet.add(StringUtils.fromString("arguments"));
        }
        if (taskIsPresent) {
            tempKeySet.add(StringUtils.fromString("task"));
        }
        if (metaIsPresent) {
            tempKeySet.add(StringUtils.fromString("_meta"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries to the parent unchanged.
        super.populateInitialValues(initialValues);
    }
    
    /**
     * No field is initialized here: name starts null and every presence flag starts false.
     */
    public CallToolParamsReadonly(Type type) {
        super(type);
    }

    public CallToolParamsReadonly(TypedescValue type) {
        super(type);
    }
}
