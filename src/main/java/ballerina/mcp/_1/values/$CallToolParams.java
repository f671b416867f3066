/*
 * Holds a record-like map value with a required name and three optional map-valued fields:
 * arguments, task and _meta. Any other key is stored in the inherited MapValueImpl storage. Each
 * operation switches on the BString key's string form. Known fields are read from or written to
 * their own variables, and a per-field presence flag decides whether an optional field counts as
 * set, while unknown keys go to the superclass. The entry, value and key views and size list the
 * field entries first, in the order name, arguments, task, _meta, and then add the inherited
 * entries.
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

public final class $CallToolParams<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {
    BString name;
    MapValue arguments;
    /**
     * Each isPresent flag marks its optional field as set independently of the value, so an
     * optional field put as null is still reported by containsKey and the views, while get returns
     * null for it either way.
     */
    boolean $arguments$isPresent;
    MapValue task;
    boolean $task$isPresent;
    MapValue _meta;
    boolean $_meta$isPresent;

    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {

            case "arguments":
                return (!this.$arguments$isPresent) ? null : this.arguments;
            case "name":
                // Name has no flag and is returned directly, null if it was never put.
                return this.name;
            case "task":
                return (!this.$task$isPresent) ? null : this.task;
            case "_meta":
                return (!this.$_meta$isPresent) ? null : this._meta;
        }
        return super.get(key);
    }

    public BString getStringValue(BString key) {
        switch (((BString) key).getValue()) {

            case "name":
                return this.name;
        }
        return (BString) get(key);
    }

    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        MapValue previousTask;
        BString previousName;
        MapValue previousArguments;
        MapValue previousMeta;
        switch (fieldName) {
            case "arguments":
                previousArguments = this.arguments;
                // Arguments, task and _meta are cast to MapValueImpl on the way in, so a map value
                // of any other class fails here with a ClassCastException; null passes the cast.
                this.arguments = (MapValueImpl) value;
                this.$arguments$isPresent = true;
                return previousArguments;
            case "name":
                previousName = this.name;
                this.name = (BString) value;
                return previousName;
            case "task":
                previousTask = this.task;
                this.task = (MapValueImpl) value;
                this.$task$isPresent = true;
                return previousTask;
            case "_meta":
                previousMeta = this._meta;
                this._meta = (MapValueImpl) value;
                this.$_meta$isPresent = true;
                return previousMeta;
        }
        // Unknown keys land in the inherited storage, so they never shadow or duplicate a
        // field-backed key.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> linkedHashSet = new LinkedHashSet();
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        // Name is always emitted even while null, consistent with containsKey returning true for
        // it and with size counting it.
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), this.name));
        if (this.$arguments$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("arguments"), this.arguments));
        if (this.$task$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("task"), this.task));
        if (this.$_meta$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("_meta"), this._meta));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {

            case "arguments":
                return this.$arguments$isPresent;
            case "name":
                // Name is reported as present unconditionally, whether or not a value was ever
                // put.
                return true;
            case "task":
                return this.$task$isPresent;
            case "_meta":
                return this.$_meta$isPresent;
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
        if (this.$arguments$isPresent)
            collection.add(this.arguments);
        if (this.$task$isPresent)
            collection.add(this.task);
        if (this.$_meta$isPresent)
            collection.add(this._meta);
    }

    public int size() {
        // Counts inherited entries, one for name, and one for each optional field whose flag is
        // set; with no inherited keys and only arguments and _meta set, the result is 0 + 1 + 1 +
        // 1 = 3.
        int i = super.size();
        if (this.$arguments$isPresent)
            i++;
        if (this.$task$isPresent)
            i++;
        if (this.$_meta$isPresent)
            i++;
        i++;
        return i;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before any field is touched, so a rejected call leaves
        // both the flags and the values unchanged.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        MapValue previousMeta;
        MapValue previousTask;
        MapValue previousArguments;
        switch (fieldName) {

            case "arguments":
                // The flag is cleared and the field is set to null, so a later put and get cycle
                // starts clean; the old value is returned to the caller.
                this.$arguments$isPresent = false;
                previousArguments = this.arguments;
                this.arguments = null;
                return previousArguments;
            case "name":
                // Name cannot be removed, which preserves its always-present status in every view.
                throw new UnsupportedOperationException();
            case "task":
                this.$task$isPresent = false;
                previousTask = this.task;
                this.task = null;
                return previousTask;
            case "_meta":
                this.$_meta$isPresent = false;
                previousMeta = this._meta;
                this._meta = null;
                return previousMeta;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> linkedHashSet = new LinkedHashSet();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The array is sized to the merged set so toArray fills and returns it as a BString[].
        BString[] keyArray = new BString[linkedHashSet.size()];
        return (K[]) linkedHashSet.toArray(keyArray);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("name"));
        if (this.$arguments$isPresent)
            keys.add((K) StringUtils.fromString("arguments"));
        if (this.$task$isPresent)
            keys.add((K) StringUtils.fromString("task"));
        if (this.$_meta$isPresent)
            keys.add((K) StringUtils.fromString("_meta"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    public $CallToolParams(TypedescValue typedesc) {
        // A new instance has every presence flag false, so only name, still null, and any
        // inherited entries are reported until fields are put.
        super(typedesc);
    }

    public $CallToolParams(Type type) {
        super(type);
    }
}
