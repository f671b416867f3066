/*
 * Implements a Ballerina map value in which the keys "context" and "tools" are held in their own
 * fields, each with a presence flag, while every other key is kept by the inherited map. Each
 * keyed method casts the key to BString and switches on its string value, checking tools before
 * context, and falls back to the superclass for any other name. The entrySet, values and getKeys
 * views list context then tools when they are present, followed by the inherited entries. Size
 * adds the set flags to the inherited size, and clear always throws.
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

public final class SamplingClientCapabilities<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> { 
    // Optional record fields with explicit presence flags; other keys go to the underlying map.
    MapValue context;
    /**
     * The flag, not the field, is what marks "context" as present, because a null value can be
     * stored while this is true.
     */
    boolean contextPresent;
    MapValue tools;
    /**
     * Changed only by putValue and remove, always in step with the tools field.
     */
    boolean toolsPresent;
    
    
@Override
    public V get(Object key) {
        // A key that is not a BString causes a ClassCastException here.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "tools":
                if (!toolsPresent) return null; return (V) this.tools;
            case "context":
                // An absent field and a present null both return null, and containsKey is needed
                // to tell them apart.
                if (!contextPresent) return null; return (V) this.context;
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
                // A value that is not a MapValueImpl fails the cast. The prior value is returned,
                // and it is null if "tools" was never put.
                var toolsValue = this.tools;   this.tools = (MapValueImpl) value; this.toolsPresent = true; return (V) toolsValue;
            case "context":
                var contextValue = this.context;   this.context = (MapValueImpl) value; this.contextPresent = true; return (V) contextValue;
};
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        var linkedHashSet = new LinkedHashSet<Map.Entry<K,V>>();
        // Context is listed before tools, whatever the insertion order, and both come before the
        // inherited entries in this new snapshot set.
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet linkedHashSet) {
        if (this.contextPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("context"), (V) this.context));;
        if (this.toolsPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), (V) this.tools));;
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "tools": return this.toolsPresent;
            case "context": return this.contextPresent;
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
        if (this.contextPresent) values.add((V) this.context);;
        if (this.toolsPresent) values.add((V) this.tools);;
    }

    @Override
    public int size() {
        int size = super.size();
        if (contextPresent) size += 1;;
        if (toolsPresent) size += 1;;
        // Example: with context unset, tools set and no inherited keys, this returns 0 + 1 = 1.
        return size + 0;
    }

    @Override
    public void clear() {
        // Any call throws, so the map is emptied only by removing each key.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // A freeze check that throws stops here, before any flag is cleared.
        validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "tools":
                // Resets the flag and the field, returning what was stored. Removing an absent
                // "tools" yields null.
                this.toolsPresent = false; MapValue toolsValue = this.tools;   this.tools = null; return (V) toolsValue;
            case "context":
                this.contextPresent = false; MapValue contextValue = this.context;   this.context = null; return (V) contextValue;
};
        return super.remove(key);
    }

    public K[] getKeys() {
        var linkedHashSet = new LinkedHashSet<K>();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // Returns keys in the same order as entrySet, in a BString[] array that callers read as
        // K[].
        return linkedHashSet.toArray((K[]) new BString[linkedHashSet.size()]);
    }

    private void getKeys(LinkedHashSet linkedHashSet) {
        if (this.contextPresent) linkedHashSet.add((K) StringUtils.fromString("context"));;
        if (this.toolsPresent) linkedHashSet.add((K) StringUtils.fromString("tools"));;
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The constructors only forward the type, so both presence flags start false.
     */
    public SamplingClientCapabilities(TypedescValue type) {
        super(type);
    }

    public SamplingClientCapabilities(Type type) {
        super(type);
    }

 
}
