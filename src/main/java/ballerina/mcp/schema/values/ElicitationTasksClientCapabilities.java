/*
 * Implements a Ballerina map value in which the single key "create" is held in its own field with
 * a presence flag, while all other keys are kept by the inherited map. Each keyed operation casts
 * the key to BString and switches on its string, handling "create" locally and sending any other
 * name to the superclass. The entrySet, values and getKeys views put "create" first when it is
 * present and add the inherited entries after it. Size counts the flag on top of the inherited
 * size, and clear always throws.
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

public final class ElicitationTasksClientCapabilities<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> { 
    // Optional record field with an explicit presence flag; other keys go to the underlying map.
    MapValue create;
    /**
     * True from the first put of "create" until it is removed. Because a null value can be stored,
     * this flag and not a null check on the field decides presence.
     */
    boolean createPresent;
    
    
@Override
    public V get(Object key) {
        // A key that is not a BString throws a ClassCastException here.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "create":
                // Returns null when the field is absent, which cannot be told apart from a stored
                // null without containsKey.
                if (!createPresent) return null; return (V) this.create;
};
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "create":
                // A value that is not a MapValueImpl makes the cast throw. The previous value is
                // returned, and it is null if the field was never set.
                var createValue = this.create;   this.create = (MapValueImpl) value; this.createPresent = true; return (V) createValue;
};
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        var linkedHashSet = new LinkedHashSet<Map.Entry<K,V>>();
        // The result is a fresh copy, so adding to it or removing from it does not affect this
        // map.
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet linkedHashSet) {
        if (this.createPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("create"), (V) this.create));;
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "create": return this.createPresent;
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
        if (this.createPresent) values.add((V) this.create);;
    }

    @Override
    public int size() {
        int size = super.size();
        if (createPresent) size += 1;;
        // Example: with create set and one inherited key, this returns 1 + 1 = 2.
        return size + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // The freeze check runs before the switch, so a failing check leaves "create" as it was.
        validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "create":
                // After this, get and containsKey both report "create" as absent. Removing it when
                // it is already absent returns null.
                this.createPresent = false; MapValue createValue = this.create;   this.create = null; return (V) createValue;
};
        return super.remove(key);
    }

    public K[] getKeys() {
        var linkedHashSet = new LinkedHashSet<K>();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The BString[] array type means K has to be BString for the cast to hold when read.
        return linkedHashSet.toArray((K[]) new BString[linkedHashSet.size()]);
    }

    private void getKeys(LinkedHashSet linkedHashSet) {
        if (this.createPresent) linkedHashSet.add((K) StringUtils.fromString("create"));;
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public ElicitationTasksClientCapabilities(TypedescValue type) {
        super(type);
    }

    public ElicitationTasksClientCapabilities(Type type) {
        super(type);
    }

 
}
