/*
 * Implements a Ballerina map value in which the single key "tools" is held in its own field with a
 * presence flag, while every other key is stored by the inherited map. Each keyed operation casts
 * the key to BString and switches on its string, handling "tools" itself and passing any other
 * name to the superclass. The entrySet, values and getKeys views list "tools" first when it is
 * present, then the inherited entries. Size adds one when the flag is set, and clear is refused.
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

public final class TasksServerCapabilities<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> { 
    // Optional record field with an explicit presence flag; other keys go to the underlying map.
    MapValue tools;
    /**
     * True between a put and a remove of "tools". A stored null leaves this true, so presence
     * checks read the flag.
     */
    boolean toolsPresent;
    
    
@Override
    public V get(Object key) {
        // Any key that is not a BString throws a ClassCastException before the lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "tools":
                // Returns null both when "tools" is absent and when it is present with a null
                // value.
                if (!toolsPresent) return null; return (V) this.tools;
};
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "tools":
                // The cast rejects values that are not a MapValueImpl. The old value is returned,
                // and it is null if none was set.
                var toolsValue = this.tools;   this.tools = (MapValueImpl) value; this.toolsPresent = true; return (V) toolsValue;
};
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        var linkedHashSet = new LinkedHashSet<Map.Entry<K,V>>();
        // The new set holds "tools" ahead of the inherited entries. It is a copy, so changing it
        // does not write back to this map.
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet linkedHashSet) {
        if (this.toolsPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), (V) this.tools));;
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "tools": return this.toolsPresent;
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
        if (this.toolsPresent) values.add((V) this.tools);;
    }

    @Override
    public int size() {
        int size = super.size();
        if (toolsPresent) size += 1;;
        // Example: with tools set and two inherited keys, this returns 2 + 1 = 3.
        return size + 0;
    }

    @Override
    public void clear() {
        // Throws unconditionally, so keys can be dropped only through remove.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // The freeze check comes first, so a check that throws leaves the field and flag intact.
        validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "tools":
                // Marks "tools" absent and drops the field, returning the old value, which is null
                // if it was never set.
                this.toolsPresent = false; MapValue toolsValue = this.tools;   this.tools = null; return (V) toolsValue;
};
        return super.remove(key);
    }

    public K[] getKeys() {
        var linkedHashSet = new LinkedHashSet<K>();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The array type is BString[], so this relies on K being BString.
        return linkedHashSet.toArray((K[]) new BString[linkedHashSet.size()]);
    }

    private void getKeys(LinkedHashSet linkedHashSet) {
        if (this.toolsPresent) linkedHashSet.add((K) StringUtils.fromString("tools"));;
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public TasksServerCapabilities(TypedescValue type) {
        super(type);
    }

    public TasksServerCapabilities(Type type) {
        super(type);
    }

 
}
