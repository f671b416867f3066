/*
 * Holds a record-like map value with a required name and an optional title, both kept in plain
 * fields, while any other key is stored in the inherited MapValueImpl storage. Every map operation
 * takes the key's string form and switches on it. Name and title are served from the fields, with
 * a presence flag deciding whether title counts as set, and all other keys go to the superclass.
 * The entrySet, values, getKeys and size views merge the field-backed entries, which come first,
 * with the inherited ones. Keys must be BString; any other key type fails on the cast with a
 * ClassCastException.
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

public final class $BaseMetadata<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {
    BString name;
    BString title;
    /**
     * Tracks whether title is set separately from its value, so a title put as null still counts
     * as present. Name has no such flag because every view treats it as always present.
     */
    boolean $title$isPresent;

    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {

            case "name":
                return this.name;
            case "title":
                // Returns null both when title is absent and when it was stored as null; only
                // containsKey tells the two cases apart.
                return (!this.$title$isPresent) ? null : this.title;
        }
        return super.get(key);
    }

    public BString getStringValue(BString key) {
        switch (((BString) key).getValue()) {

            case "name":
                return this.name;
        }
        // Title and every inherited key go through get, which already applies the title presence
        // flag.
        return (BString) get(key);
    }

    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        BString previousValue;
        switch (fieldName) {
            case "name":
                previousValue = this.name;
                this.name = (BString) value;
                return previousValue;
            case "title":
                previousValue = this.title;
                this.title = (BString) value;
                // Raising the flag on every put, even of null, is what makes title appear in
                // containsKey, size and the key, entry and value views.
                this.$title$isPresent = true;
                return previousValue;
        }
        // Any other key is stored in the inherited map, so a key never lives both in a field and
        // in the superclass storage.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> linkedHashSet = new LinkedHashSet();
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        // Name is always emitted first, even while its field is still null, matching containsKey
        // and size, which count it unconditionally.
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        if (this.$title$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("title"), this.title));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {

            case "name":
                return true;
            case "title":
                return this.$title$isPresent;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        ArrayList<V> arrayList = new ArrayList();
        values(arrayList);
        arrayList.addAll(super.values());
        return arrayList;
    }

    private void values(Collection collection) {
        collection.add(this.name);
        if (this.$title$isPresent)
            collection.add(this.title);
    }

    public int size() {
        // Counts inherited entries, plus one for name, plus one if title is present; two inherited
        // keys with a title set give 2 + 1 + 1 = 4.
        int i = super.size();
        if (this.$title$isPresent)
            i++;
        i++;
        return i;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before the dispatch, so no field is cleared when that
        // check rejects the call.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        BString previousTitle;
        switch (fieldName) {

            case "name":
                // Name cannot be removed, which keeps the rule that it is always present.
                throw new UnsupportedOperationException();
            case "title":
                this.$title$isPresent = false;
                previousTitle = this.title;
                this.title = null;
                return previousTitle;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> linkedHashSet = new LinkedHashSet();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The array is sized to the merged set, so toArray fills it and returns it typed as
        // BString[].
        BString[] keyArray = new BString[linkedHashSet.size()];
        return (K[]) linkedHashSet.toArray(keyArray);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("name"));
        if (this.$title$isPresent)
            keys.add((K) StringUtils.fromString("title"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    /**
     * A new instance has a null name and no title; name is still reported as a present key with a
     * null value until it is put.
     */
    public $BaseMetadata(TypedescValue typedesc) {
        super(typedesc);
    }

    public $BaseMetadata(Type type) {
        super(type);
    }
}
