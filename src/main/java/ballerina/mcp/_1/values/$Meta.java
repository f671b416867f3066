/*
 * Holds a record-shaped map whose one known optional key, progressToken, lives in a Java field
 * with a presence flag, while any other key is stored by the inherited map. Each map operation
 * casts the key to BString and switches on its text: progressToken is handled locally and
 * everything else is passed to the superclass. Iteration, keys and size merge the two stores,
 * listing progressToken first when present.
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
import java.util.Map;
import java.util.Set;

public final class $Meta<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Value is meaningful only while the flag below is true; removal resets it to null.
     */
    Object progressToken;
    boolean $progressToken$isPresent;

    public $Meta(TypedescValue typedesc) {
        super(typedesc);
    }

    public $Meta(Type type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type throws ClassCastException.
        BString keyString = (BString) key;
        String name = keyString.getValue();
        return (V) this.get(name, key);
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "progressToken":
                // An absent progressToken reads as null, the same result a stored null value
                // gives, so containsKey is the way to tell them apart.
                if (!this.$progressToken$isPresent) {
                    return null;
                }

                return this.progressToken;
            default:
                return super.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        BString keyString = (BString) key;
        String name = keyString.getValue();
        return (V) this.putValue(name, key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "progressToken":
                Object previous = this.progressToken;
                this.progressToken = value;
                // Any put marks the key present, including a put of null; the previous value
                // returned is null if the key was absent.
                this.$progressToken$isPresent = true;
                return previous;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps progressToken ahead of the inherited entries in iteration order.
        LinkedHashSet entries = new LinkedHashSet();
        this.addEntry(entries);
        Set superEntries = super.entrySet();
        entries.addAll(superEntries);
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        if (this.$progressToken$isPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("progressToken"), this.progressToken));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        BString keyString = (BString) key;
        String name = keyString.getValue();
        return this.containsKey(name, key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "progressToken":
                return this.$progressToken$isPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        ArrayList valueList = new ArrayList();
        this.values(valueList);
        Collection superValues = super.values();
        valueList.addAll(superValues);
        return valueList;
    }

    private void values(Collection valueList) {
        if (this.$progressToken$isPresent) {
            valueList.add(this.progressToken);
        }

    }

    @Override
    public int size() {
        int count = 0;
        if (this.$progressToken$isPresent) {
            ++count;
        }

        // No key of this record is required, so the fixed part is zero; with progressToken set and
        // one other key stored in the inherited map, size is 1 + 0 + 1 = 2.
        int total = count + 0;
        total += super.size();
        return total;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, whether or not the map holds any key.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString keyString = (BString) key;
        String name = keyString.getValue();
        // validateFreezeStatus runs before either branch, so progressToken removal goes through
        // the same check as keys held by the inherited map.
        super.validateFreezeStatus();
        return (V) this.remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "progressToken":
                this.$progressToken$isPresent = false;
                Object previous = this.progressToken;
                this.progressToken = null;
                return previous;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        Set superKeys = super.keySet();
        keys.addAll(superKeys);
        // Keys come back as a BString array in the same order entrySet uses.
        BString[] keyArray = new BString[keys.size()];
        return (K[]) keys.toArray(keyArray);
    }

    private void getKeys(LinkedHashSet keys) {
        if (this.$progressToken$isPresent) {
            keys.add(StringUtils.fromString("progressToken"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }
}
