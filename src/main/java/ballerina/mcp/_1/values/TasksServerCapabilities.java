/*
 * Stores a Ballerina map value with three typed entries, "list", "cancel" and "requests", each
 * kept in its own Java field with a presence flag, and sends any other key to the inherited map
 * storage. Each keyed operation converts the BString key to a Java String and switches on it, so
 * typed and inherited entries look like one map. Views put the present typed fields first, always
 * in the order list, cancel, requests, then the inherited entries. Presence is read from the
 * flags, not from whether a field is null.
 */
package ballerina.mcp._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TasksServerCapabilities<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each field is paired with the flag after it; the value is visible only while that flag is
     * true.
     */
    MapValue list;
    boolean listPresent;
    MapValue cancel;
    boolean cancelPresent;
    MapValue requests;
    boolean requestsPresent;

    @Override
    public V get(Object key) {
        // Any key that is not a BString throws ClassCastException here.
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Absent typed fields give null, the same as a present field holding nil; containsKey tells
     * the two apart.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "cancel" -> {
                if (!this.cancelPresent) {
                    return null;
                } else {
                    return this.cancel;
                }
            }
            case "requests" -> {
                if (!this.requestsPresent) {
                    return null;
                } else {
                    return this.requests;
                }
            }
            case "list" -> {
                if (!this.listPresent) {
                    return null;
                } else {
                    return this.list;
                }
            }
            default -> {
                return super.get(key);
            }
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        // Holds whichever typed field is being replaced; it is null when that field was never set.
        MapValue previousValue;
        switch (name) {
            case "cancel" -> {
                previousValue = this.cancel;
                // A non-null value of another type throws ClassCastException before the flag
                // changes, keeping presence as it was.
                this.cancel = (MapValueImpl) value;
                this.cancelPresent = true;
                return previousValue;
            }
            case "requests" -> {
                previousValue = this.requests;
                this.requests = (MapValueImpl) value;
                this.requestsPresent = true;
                return previousValue;
            }
            case "list" -> {
                previousValue = this.list;
                this.list = (MapValueImpl) value;
                this.listPresent = true;
                return previousValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so typed entries precede inherited ones, e.g.
        // cancel and list present gives list, cancel, then inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {

        if (this.listPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("list"), this.list));
        }

        if (this.cancelPresent) {
            // Each pair is a new snapshot; setValue on it does not update this map.
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cancel"), this.cancel));
        }

        if (this.requestsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("requests"), this.requests));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * Typed names are answered from their flags alone; other names go to the inherited check.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "cancel" -> {
                return this.cancelPresent;
            }
            case "requests" -> {
                return this.requestsPresent;
            }
            case "list" -> {
                return this.listPresent;
            }
            default -> {
                return super.containsKey(key);
            }
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    /**
     * Same list, cancel, requests order as the entry and key views.
     */
    private void values(Collection values) {

        if (this.listPresent) {
            values.add(this.list);
        }

        if (this.cancelPresent) {
            values.add(this.cancel);
        }

        if (this.requestsPresent) {
            values.add(this.requests);
        }

    }

    /**
     * Adds one per set flag, e.g. three inherited keys and all three typed fields present gives 6.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.listPresent) {
            ++size;
        }

        if (this.cancelPresent) {
            ++size;
        }

        if (this.requestsPresent) {
            ++size;
        }

        return size + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs first, before any typed or inherited entry is changed.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "cancel" -> {
                // Resetting both flag and field makes a later get return null and containsKey
                // return false.
                this.cancelPresent = false;
                Object result = this.cancel;
                this.cancel = null;
                return result;
            }
            case "requests" -> {
                this.requestsPresent = false;
                Object result = this.requests;
                this.requests = null;
                return result;
            }
            case "list" -> {
                this.listPresent = false;
                Object result = this.list;
                this.list = null;
                return result;
            }
            default -> {
                return super.remove(key);
            }
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // Present typed keys come first, then inherited keys, copied into a BString array.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {

        if (this.listPresent) {
            keys.add(StringUtils.fromString("list"));
        }

        if (this.cancelPresent) {
            keys.add(StringUtils.fromString("cancel"));
        }

        if (this.requestsPresent) {
            keys.add(StringUtils.fromString("requests"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * No typed field is set here, so each starts absent until put.
     */
    public TasksServerCapabilities(TypedescValue type) {
        super(type);
    }

    public TasksServerCapabilities(Type type) {
        super(type);
    }
}
