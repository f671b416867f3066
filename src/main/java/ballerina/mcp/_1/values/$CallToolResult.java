/*
 * Holds a record-like map value with a required content array and three optional fields: a
 * structuredContent map, an isError boolean and a _meta map. Any other key is stored in the
 * inherited MapValueImpl storage. Each operation switches on the BString key's string form,
 * serving known fields from variables gated by per-field presence flags, and sends unknown keys to
 * the superclass. The entry, value and key views and size put the field entries first, in the
 * order content, structuredContent, isError, _meta, and then add the inherited ones.
 */
package ballerina.mcp._1.values;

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

public final class $CallToolResult<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {
    ArrayValue content;
    MapValue structuredContent;
    boolean $structuredContent$isPresent;
    /**
     * IsError is a primitive, so get, entrySet and values box it with Boolean.valueOf and putValue
     * unboxes the incoming Boolean; only its flag decides whether it is reported at all.
     */
    boolean isError;
    boolean $isError$isPresent;
    MapValue _meta;
    boolean $_meta$isPresent;

    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {

            case "structuredContent":
                return (!this.$structuredContent$isPresent) ? null : this.structuredContent;
            case "_meta":
                return (!this.$_meta$isPresent) ? null : this._meta;
            case "content":
                return this.content;
            case "isError":
                // An absent isError reads as null rather than false, keeping "not set" distinct
                // from a set false value.
                return (!this.$isError$isPresent) ? null : Boolean.valueOf(this.isError);
        }
        return super.get(key);
    }

    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        Boolean previousIsError;
        ArrayValue previousContent;
        MapValue previousMeta;
        MapValue previousStructuredContent;
        switch (fieldName) {
            case "structuredContent":
                previousStructuredContent = this.structuredContent;
                // The map-valued fields are cast to MapValueImpl, so any other map class fails
                // with a ClassCastException; content is cast to ArrayValue in the same way.
                this.structuredContent = (MapValueImpl) value;
                this.$structuredContent$isPresent = true;
                return previousStructuredContent;
            case "_meta":
                previousMeta = this._meta;
                this._meta = (MapValueImpl) value;
                this.$_meta$isPresent = true;
                return previousMeta;
            case "content":
                previousContent = this.content;
                this.content = (ArrayValue) value;
                return previousContent;
            case "isError":
                // The previous value is the boxed primitive whether or not the flag was set, so
                // before the first put it is false rather than null.
                previousIsError = Boolean.valueOf(this.isError);
                // Unboxing means a null value for isError throws a NullPointerException here, and
                // a non-Boolean value throws a ClassCastException.
                this.isError = ((Boolean) value).booleanValue();
                this.$isError$isPresent = true;
                return previousIsError;
        }
        // Keys other than the four fields go to inherited storage, so field keys never appear
        // twice in the merged views.
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> linkedHashSet = new LinkedHashSet();
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        // Content is always listed first, even while null, matching containsKey and size, which
        // treat it as always present.
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), this.content));
        if (this.$structuredContent$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("structuredContent"), this.structuredContent));
        if (this.$isError$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("isError"), Boolean.valueOf(this.isError)));
        if (this.$_meta$isPresent)
            entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<>(StringUtils.fromString("_meta"), this._meta));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {

            case "structuredContent":
                return this.$structuredContent$isPresent;
            case "_meta":
                return this.$_meta$isPresent;
            case "content":
                return true;
            case "isError":
                return this.$isError$isPresent;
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
        collection.add(this.content);
        if (this.$structuredContent$isPresent)
            collection.add(this.structuredContent);
        if (this.$isError$isPresent)
            collection.add(Boolean.valueOf(this.isError));
        if (this.$_meta$isPresent)
            collection.add(this._meta);
    }

    public int size() {
        // Counts inherited entries, one for content, and one for each set optional field; with one
        // inherited key and only isError set, the result is 1 + 1 + 1 = 3.
        int i = super.size();
        if (this.$structuredContent$isPresent)
            i++;
        if (this.$isError$isPresent)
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
        // The inherited freeze check runs before dispatch, so no flag is lowered when that check
        // rejects the call.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        MapValue previousMeta;
        MapValue previousStructuredContent;
        Boolean previousIsError;
        switch (fieldName) {

            case "structuredContent":
                this.$structuredContent$isPresent = false;
                previousStructuredContent = this.structuredContent;
                this.structuredContent = null;
                return previousStructuredContent;
            case "_meta":
                this.$_meta$isPresent = false;
                previousMeta = this._meta;
                this._meta = null;
                return previousMeta;
            case "content":
                // Content cannot be removed, which keeps it present in every view.
                throw new UnsupportedOperationException();
            case "isError":
                // Only the flag is lowered; the primitive keeps its last value, which the returned
                // Boolean reports, and get, containsKey and the views stop exposing it because of
                // the flag.
                this.$isError$isPresent = false;
                previousIsError = Boolean.valueOf(this.isError);
                return previousIsError;
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> linkedHashSet = new LinkedHashSet();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The array is sized to the merged set, so toArray fills it and returns it as a BString[].
        BString[] keyArray = new BString[linkedHashSet.size()];
        return (K[]) linkedHashSet.toArray(keyArray);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        keys.add((K) StringUtils.fromString("content"));
        if (this.$structuredContent$isPresent)
            keys.add((K) StringUtils.fromString("structuredContent"));
        if (this.$isError$isPresent)
            keys.add((K) StringUtils.fromString("isError"));
        if (this.$_meta$isPresent)
            keys.add((K) StringUtils.fromString("_meta"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        super.populateInitialValues(entries);
    }

    public $CallToolResult(TypedescValue typedesc) {
        // A new instance starts with every flag false and isError false, so only content and
        // inherited entries show until other fields are put.
        super(typedesc);
    }

    public $CallToolResult(Type type) {
        super(type);
    }
}
