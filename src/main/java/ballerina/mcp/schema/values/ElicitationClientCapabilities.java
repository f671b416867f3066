/*
 * Implements a Ballerina map value in which the keys "form" and "url" are held in their own
 * fields, each paired with a presence flag, while every other key is kept by the inherited map.
 * Each keyed operation casts the key to BString, takes its Java string and switches on that name,
 * falling back to the superclass when the name matches neither field. The views built by entrySet,
 * values and getKeys list the present fields first, always in the order form then url, and then
 * the inherited entries. Size adds one for each set flag, and clear is refused.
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
import java.util.Map;
import java.util.Set;

public final class ElicitationClientCapabilities<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> { 
    // Optional record fields with explicit presence flags; other keys go to the underlying map.
    MapValue form;
    /**
     * Set true by the first put of "form" and false only by its removal. The field can be null
     * while this flag is true, because a null value passes the cast in putValue, so presence must
     * be read from the flag.
     */
    boolean formPresent;
    MapValue url;
    boolean urlPresent;
    
    
@Override
    public V get(Object key) {
        // A key that is not a BString fails here with a ClassCastException before any lookup is
        // done.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "url":
                // An absent field returns null, just as a present field holding null does; only
                // containsKey tells the two apart.
                if (!urlPresent) return null; return (V) this.url;
            case "form":
                if (!formPresent) return null; return (V) this.form;
};
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "url":
                // The value must be a MapValueImpl or the cast throws. The old field value is
                // returned, which is null on the first put.
                var urlValue = this.url;   this.url = (MapValueImpl) value; this.urlPresent = true; return (V) urlValue;
            case "form":
                var formValue = this.form;   this.form = (MapValueImpl) value; this.formPresent = true; return (V) formValue;
};
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        var linkedHashSet = new LinkedHashSet<Map.Entry<K,V>>();
        // The dedicated fields are added before the inherited entries, whatever order the keys
        // were put in. The set is a new snapshot, so changing it leaves this map unchanged.
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet linkedHashSet) {
        if (this.formPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("form"), (V) this.form));;
        if (this.urlPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("url"), (V) this.url));;
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "url": return this.urlPresent;
            case "form": return this.formPresent;
};
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        var values = new ArrayList<V>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.formPresent) values.add((V) this.form);;
        if (this.urlPresent) values.add((V) this.url);;
    }

    @Override
    public int size() {
        int size = super.size();
        if (formPresent) size += 1;;
        if (urlPresent) size += 1;;
        // Example: with form set, url unset and two keys in the inherited map, this returns 2 + 1
        // = 3.
        return size + 0;
    }

    @Override
    public void clear() {
        // Throws for every call, so the map can be emptied only by removing keys one at a time.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // If the freeze check throws, neither the flag nor the field has been touched yet.
        validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "url":
                // Clears the flag and nulls the field, then returns the old value. Removing an
                // absent "url" returns null.
                this.urlPresent = false; MapValue urlValue = this.url;   this.url = null; return (V) urlValue;
            case "form":
                this.formPresent = false; MapValue formValue = this.form;   this.form = null; return (V) formValue;
};
        return super.remove(key);
    }

    public K[] getKeys() {
        var linkedHashSet = new LinkedHashSet<K>();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The array is created as BString[], so callers reading it as K[] rely on K being BString.
        return linkedHashSet.toArray((K[]) new BString[linkedHashSet.size()]);
    }

    private void getKeys(LinkedHashSet linkedHashSet) {
        if (this.formPresent) linkedHashSet.add((K) StringUtils.fromString("form"));;
        if (this.urlPresent) linkedHashSet.add((K) StringUtils.fromString("url"));;
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on to the superclass, so each new value starts with
     * both flags false.
     */
    public ElicitationClientCapabilities(TypedescValue type) {
        super(type);
    }

    public ElicitationClientCapabilities(Type type) {
        super(type);
    }

 
}
