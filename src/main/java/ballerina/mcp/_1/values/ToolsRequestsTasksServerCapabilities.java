/*
 * Holds a Ballerina map value whose "call" entry is kept in its own Java field with a presence
 * flag, while any other key falls through to the inherited map storage. Each keyed operation
 * converts the BString key to a Java String and switches on it, so the field and inherited entries
 * act as one map. Size, entry, value and key views combine both sources, listing "call" first when
 * present.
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

public final class ToolsRequestsTasksServerCapabilities<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Visible only while callPresent is true; remove resets it to null.
     */
    MapValue call;
    /**
     * The flag decides presence, so putting nil gives a present entry whose get returns null while
     * containsKey returns true.
     */
    boolean callPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException at this cast.
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Null means either absent or present-and-nil; use containsKey to tell them apart.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "call" -> {
                if (!this.callPresent) {
                    return null;
                } else {
                    return this.call;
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
        // Returns the earlier field value, or null on the first put.
        MapValue previousValue;
        switch (name) {
            case "call" -> {
                previousValue = this.call;
                // A non-null value that is not a MapValueImpl throws here before the flag is set,
                // leaving presence unchanged.
                this.call = (MapValueImpl) value;
                this.callPresent = true;
                return previousValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the "call" entry precedes all inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {

        if (this.callPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("call"), this.call));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * For "call" this reads only the flag and never consults inherited storage.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "call" -> {
                return this.callPresent;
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

        if (this.callPresent) {
            values.add(this.call);
        }

    }

    /**
     * E.g. one inherited key and a present call gives 2.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.callPresent) {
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
        // The inherited freeze check runs before the flag or field is touched.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "call" -> {
                this.callPresent = false;
                Object result = this.call;
                this.call = null;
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
        // Keys are copied into a BString array, "call" first, then inherited keys in their own
        // order.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {

        if (this.callPresent) {
            keys.add(StringUtils.fromString("call"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Neither constructor sets the field, so call starts absent.
     */
    public ToolsRequestsTasksServerCapabilities(TypedescValue type) {
        super(type);
    }

    public ToolsRequestsTasksServerCapabilities(Type type) {
        super(type);
    }
}
