/*
 * Holds a Ballerina map value whose "createMessage" entry lives in its own Java field with a
 * presence flag, while any other key falls through to the inherited map storage. Each keyed
 * operation turns the BString key into a Java String and switches on it, so the field and the
 * inherited entries read as one map. Size, entry, value and key views combine both sources, with
 * the field listed before the inherited entries.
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

public final class SamplingRequestsCapabilities<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Reported only while createMessagePresent is true; remove resets it to null.
     */
    MapValue createMessage;
    /**
     * Presence is tracked apart from the value, so storing nil gives present-and-null: get returns
     * null but containsKey still returns true.
     */
    boolean createMessagePresent;

    /**
     * The cast means a key that is not a BString throws ClassCastException before any lookup.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Returns null both when the field is absent and when it holds nil; callers that must tell
     * these apart use containsKey.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "createMessage" -> {
                if (!this.createMessagePresent) {
                    return null;
                } else {
                    return this.createMessage;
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

    /**
     * Returns the earlier field value, or null the first time.
     */
    protected Object putValue(String name, Object key, Object value) {
        MapValue previousValue;
        switch (name) {
            case "createMessage" -> {
                previousValue = this.createMessage;
                // A non-null value that is not a MapValueImpl throws here, before the flag is set,
                // so a failed put leaves presence unchanged.
                this.createMessage = (MapValueImpl) value;
                this.createMessagePresent = true;
                return previousValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the field's entry comes before all inherited
        // entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {

        if (this.createMessagePresent) {
            // The pair is a fresh snapshot; calling setValue on it does not write back into this
            // map.
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("createMessage"),
                    this.createMessage));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "createMessage" -> {
                return this.createMessagePresent;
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

    private void values(Collection values) {

        if (this.createMessagePresent) {
            values.add(this.createMessage);
        }

    }

    /**
     * Counts one extra only while the flag is set, e.g. two inherited keys plus a present
     * createMessage gives 3.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.createMessagePresent) {
            ++size;
        }

        return size + 0;
    }

    /**
     * Clearing is always refused, so emptying this value means removing keys one at a time.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before the flag or field is touched, for the typed key
        // and inherited keys alike.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "createMessage" -> {
                this.createMessagePresent = false;
                Object result = this.createMessage;
                this.createMessage = null;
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
        // Keys are copied into a BString array, the field's key first and then inherited keys in
        // their own order.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {

        if (this.createMessagePresent) {
            keys.add(StringUtils.fromString("createMessage"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the type straight to the superclass and set no field, so
     * createMessage starts absent.
     */
    public SamplingRequestsCapabilities(TypedescValue type) {
        super(type);
    }

    public SamplingRequestsCapabilities(Type type) {
        super(type);
    }
}
