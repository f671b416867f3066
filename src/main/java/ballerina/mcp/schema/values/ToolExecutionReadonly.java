/*
 * Holds the single taskSupport field of a Ballerina ToolExecution record in a Java field while
 * still behaving as a map. Each map operation casts the key to BString and handles "taskSupport"
 * directly, sending every other key to the inherited MapValueImpl storage. The field has no
 * presence flag, so containsKey, size, entrySet, values and getKeys always include it, and remove
 * and clear refuse to drop it.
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
 * The {@code ToolExecutionReadonly} class represents a Java mapping for the
 * Ballerina record type "ToolExecution".
 */
public final class ToolExecutionReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Declared as Object, so putValue stores any value without a cast, and the field starts as
     * null.
     */
    Object taskSupport;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails here with a ClassCastException.
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "taskSupport":

                return this.taskSupport;
        }
        // Names other than taskSupport are looked up in the inherited map storage.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V newValue) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, newValue);
    }

    protected Object putValue(String fieldName, Object key, Object newValue) {
        switch (fieldName) {
            case "taskSupport":
                Object previousTaskSupport = this.taskSupport;
                // There is no presence flag to set because the field is always treated as present.
                this.taskSupport = newValue;

                return previousTaskSupport;
        }
        // Any other key is kept as an extra entry in the inherited map.
        return super.putValue((K) key, (V) newValue);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {

        // The key is built fresh on each call and listed before the inherited entries, so
        // entrySet, values and getKeys keep the same order.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("taskSupport"), this.taskSupport));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "taskSupport":
                // Reported present even before any value has been put.
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {

        values.add(this.taskSupport);
    }

    @Override
    public int size() {
        // Example: with two extra keys in the inherited map, this returns 2 + 1 = 3.
        int size = super.size();

        size += 1;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because it would have to drop the required field.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The freeze check runs before the field switch, so a frozen value rejects every removal.
        super.validateFreezeStatus();
        return (V) remove(fieldName.getValue(), key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "taskSupport":
                // The required field cannot be removed.
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The array is allocated as BString[], which relies on every key being a BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {

        keys.add((K) StringUtils.fromString("taskSupport"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * taskSupport starts null but is still counted by size and containsKey.
     */
    public ToolExecutionReadonly(TypedescValue type) {
        super(type);
    }

    public ToolExecutionReadonly(Type type) {
        super(type);
    }
}
