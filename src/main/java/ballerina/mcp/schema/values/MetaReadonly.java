/*
 * Keeps the single optional key progressToken in a Java field with a presence flag and defers
 * every other key to the inherited MapValueImpl storage. putValue stores the token and marks it
 * present, remove clears both the flag and the field, and get, containsKey, size, entrySet, values
 * and getKeys all read the flag. No key here is required, so the record can hold no entries at
 * all, yet clear is still refused.
 */
package ballerina.mcp.schema.values;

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

/**
 * Readonly record value backed by fields; optional fields carry a presence flag.
 */
public final class MetaReadonly<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Typed as Object, so any value is accepted and stored without a cast.
     */
    Object progressToken;
    /**
     * Set by putValue even when the value is null and cleared by remove.
     */
    boolean progressTokenIsPresent;

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails here with ClassCastException.
        BString fieldName = ((BString) key);
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Returns null when the token is absent; containsKey separates that from a token stored as
     * null.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "progressToken":
                if (!this.progressTokenIsPresent) {
                    return null;
                }

                return this.progressToken;
        }

        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the previous token, which is null the first time it is set.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "progressToken":
                Object oldProgressToken = this.progressToken;
                this.progressToken = value;
                this.progressTokenIsPresent = true;
                return oldProgressToken;
        }

        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The token entry, when present, comes before inherited entries because LinkedHashSet
        // keeps insertion order.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The entry is a detached SimpleEntry, so setValue on it does not change the stored token.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.progressTokenIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("progressToken"), this.progressToken));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "progressToken":
                return this.progressTokenIsPresent;
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.progressTokenIsPresent) {
            values.add((V) this.progressToken);
        }

    }

    @Override
    public int size() {
        // Example: with the token present and two other keys, 2 + 1 gives 3; nothing is added for
        // required fields because there are none.
        int count = super.size();
        if (this.progressTokenIsPresent) {
            count++;
        }

        count += 0;
        return count;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldNameBString = ((BString) key);
        String fieldName = fieldNameBString.getValue();
        // The freeze check runs before the field changes, so a frozen value is left as it was.
        this.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Removing the token clears its flag and returns the old value, which may be null if it was
     * never set.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "progressToken":
                this.progressTokenIsPresent = false;
                Object oldProgressToken = this.progressToken;
                this.progressToken = null;
                return oldProgressToken;
        }

        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keySet = new LinkedHashSet();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        // The array is allocated as BString[], so the keys returned are BString.
        return (K[]) keySet.toArray(new BString[keySet.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        if (this.progressTokenIsPresent) {
            keySet.add((K) StringUtils.fromString("progressToken"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The token starts unset with its flag false.
     */
    public MetaReadonly(TypedescValue typedesc) {
        super(typedesc);
    }

    public MetaReadonly(Type type) {
        super(type);
    }
}
