/*
 * Backs a Ballerina record value with one optional array field, icons, held in a member with a
 * presence flag; every other key is stored in the inherited map. Each operation takes the BString
 * key's string value and switches on it. icons is handled through the member and flag, and any
 * other name is forwarded to the superclass. The views list icons first when present, then the
 * inherited entries, and size adds one for it.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Record value that keeps its declared fields in members and any other entries in the underlying map.
public final class Icons<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Presence is decided by iconsPresent, so icons set to null still counts as present.
     */
    ArrayValue icons;
    boolean iconsPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails this cast with ClassCastException.
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "icons":
                // While absent, icons reads as null without consulting the inherited map.
                if (!iconsPresent) {
                    return null;
                }
                return icons;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    /**
     * The value must be an ArrayValue, or the cast throws ClassCastException before the member or
     * flag changes. The previous array, or null, is returned.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "icons":
                Object oldVal = icons;
                icons = (ArrayValue) value;
                iconsPresent = true;
                return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new set on each call: icons first when present, then inherited entries.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet<Map.Entry<K,V>> entrySet = new LinkedHashSet<Map.Entry<K,V>>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K,V>> entrySet) {
        if (this.iconsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("icons"), icons));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    /**
     * The icons answer comes from the flag alone; other names are checked in the inherited map.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch(fieldName) {
            case "icons":
                return this.iconsPresent;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        ArrayList<V> values = new ArrayList<V>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> valueList) {
        if (this.iconsPresent) {
            valueList.add((V) icons);
        }
    }

    /**
     * With icons present and two other keys, the result is 2 + 1 + 0 = 3. The += 0 means no field
     * is required.
     */
    public int size() {
        int size = super.size();
        size += this.iconsPresent ? 1 : 0;
        size += 0;
        return size;
    }

    /**
     * Always throws, so the record cannot be emptied in bulk.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    /**
     * Clears the flag, nulls the member and returns the old array, or null if icons was absent.
     */
    protected Object remove(String fieldName, Object key) {
        switch(fieldName) {
            case "icons":
                iconsPresent = false;
                Object oldVal = icons;
                icons = null;
                return oldVal;
        }
        return super.remove(key);
    }

    /**
     * The array is allocated as BString[], so K must be BString at run time.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<K>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        if (this.iconsPresent) {
            keys.add((K)StringUtils.fromString("icons"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on; icons starts absent.
     */
    public Icons(TypedescValue type) {
        super(type);
    }

    public Icons(Type type) {
        super(type);
    }
}
