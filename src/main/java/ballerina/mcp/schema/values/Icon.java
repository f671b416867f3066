/*
 * Backs a Ballerina record value with two required string fields, mimeType and data, and one
 * optional integer field, size, all kept in members; other keys use the inherited map. The
 * required fields have no presence flag. They are always reported by containsKey, counted by size
 * and listed in the views, and they refuse removal, even while their member is still null. size is
 * stored as a primitive long with a flag and boxed to Long whenever it is read or listed. Each
 * operation switches on the key's string value and forwards unknown names to the superclass.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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
public final class Icon<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * mimeType and data have no flag and are treated as always present. size needs sizePresent
     * because a long cannot hold null to mark absence.
     */
    BString mimeType;
    BString data;
    long size;
    boolean sizePresent;

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        // size comes back autoboxed as a Long only while its flag is set; otherwise the result is
        // null.
        switch (fieldName) {
            case "mimeType":
                return mimeType;
            case "data":
                return data;
            case "size":
                if (!sizePresent) {
                    return null;
                }
                return size;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "mimeType":
                return mimeType;
            case "data":
                return data;
        }
        return (BString) this.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the previous value. For size that is the old long boxed, so the first put of size
     * returns 0 even though size was absent.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "mimeType":
                Object oldVal = mimeType;
                mimeType = (BString) value;
                return oldVal;
            case "data":
                oldVal = data;
                data = (BString) value;
                return oldVal;
            case "size":
                oldVal = size;
                // TypeChecker.anyToInt converts the incoming value to a long. The flag is set only
                // after that call returns, so a failed conversion leaves size and its flag as they
                // were.
                size = TypeChecker.anyToInt(value);
                sizePresent = true;
                return oldVal;
        }
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet<Map.Entry<K,V>> entrySet = new LinkedHashSet<Map.Entry<K,V>>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * mimeType and data are always added, null or not. size is boxed with Long.valueOf only when
     * present.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K,V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("mimeType"), mimeType));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("data"), data));
        if (this.sizePresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("size"), Long.valueOf(size)));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // A non-BString key throws ClassCastException here rather than returning false.
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    /**
     * Required fields answer true without looking at their members.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch(fieldName) {
            case "mimeType":
                return true;
            case "data":
                return true;
            case "size":
                return this.sizePresent;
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
        valueList.add((V) mimeType);
        valueList.add((V) data);
        if (this.sizePresent) {
            valueList.add((V) Long.valueOf(size));
        }
    }

    /**
     * The constant 2 counts the two required fields. With size present and no other keys, the
     * result is 0 + 1 + 2 = 3.
     */
    public int size() {
        int size = super.size();
        size += this.sizePresent ? 1 : 0;
        size += 2;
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
        // The freeze check runs before any field is touched.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    /**
     * Removing mimeType or data always throws UnsupportedOperationException. Removing size clears
     * only the flag and returns the stored long boxed, after which get and the views no longer
     * show it.
     */
    protected Object remove(String fieldName, Object key) {
        switch(fieldName) {
            case "mimeType":
                throw new UnsupportedOperationException();
            case "data":
                throw new UnsupportedOperationException();
            case "size":
                sizePresent = false;
                return size;
        }
        return super.remove(key);
    }

    /**
     * Returns the required names, then size if present, then inherited keys. The array is
     * allocated as BString[], so K must be BString at run time.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<K>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K)StringUtils.fromString("mimeType"));
        keys.add((K)StringUtils.fromString("data"));
        if (this.sizePresent) {
            keys.add((K)StringUtils.fromString("size"));
        }
    }

    /**
     * Delegates unchanged to the inherited population of initial entries.
     */
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on; sizePresent starts false.
     */
    public Icon(TypedescValue type) {
        super(type);
    }

    public Icon(Type type) {
        super(type);
    }
}
