/*
 * Implements a Ballerina map value in which the keys "sampling" and "elicitation" are held in
 * their own fields, each paired with a presence flag, while all other keys stay in the inherited
 * map. The keyed methods turn the BString key into a Java string and switch on it, testing
 * elicitation before sampling, and defer to the superclass for any other name. The iteration views
 * use the reverse order, listing sampling before elicitation, and only then the inherited entries.
 * Size adds one for each set flag, and clear is refused.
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

public final class RequestsTasksClientCapabilities<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> { 
    // Optional record fields with explicit presence flags; other keys go to the underlying map.
    MapValue sampling;
    /**
     * Read by every accessor to decide presence, since the field can legitimately hold null after
     * a null was put.
     */
    boolean samplingPresent;
    MapValue elicitation;
    /**
     * Kept in step with elicitation by putValue and remove, which are the only places that change
     * it.
     */
    boolean elicitationPresent;
    
    
@Override
    public V get(Object key) {
        // A key that is not a BString throws a ClassCastException before the switch is reached.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "elicitation":
                // Gives null for an absent field and also for a present field that holds null.
                if (!elicitationPresent) return null; return (V) this.elicitation;
            case "sampling":
                if (!samplingPresent) return null; return (V) this.sampling;
};
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "elicitation":
                // The cast rejects any value that is not a MapValueImpl. The replaced value is
                // returned, and it is null on the first put.
                var elicitationValue = this.elicitation;   this.elicitation = (MapValueImpl) value; this.elicitationPresent = true; return (V) elicitationValue;
            case "sampling":
                var samplingValue = this.sampling;   this.sampling = (MapValueImpl) value; this.samplingPresent = true; return (V) samplingValue;
};
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        var linkedHashSet = new LinkedHashSet<Map.Entry<K,V>>();
        // Present fields come first, sampling before elicitation, whatever order they were put in.
        // The returned set is a separate copy.
        addEntry(linkedHashSet);
        linkedHashSet.addAll(super.entrySet());
        return linkedHashSet;
    }

    private void addEntry(LinkedHashSet linkedHashSet) {
        if (this.samplingPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("sampling"), (V) this.sampling));;
        if (this.elicitationPresent) linkedHashSet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("elicitation"), (V) this.elicitation));;
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "elicitation": return this.elicitationPresent;
            case "sampling": return this.samplingPresent;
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
        if (this.samplingPresent) values.add((V) this.sampling);;
        if (this.elicitationPresent) values.add((V) this.elicitation);;
    }

    @Override
    public int size() {
        int size = super.size();
        if (samplingPresent) size += 1;;
        if (elicitationPresent) size += 1;;
        // Example: with both flags set and three inherited keys, this returns 3 + 1 + 1 = 5.
        return size + 0;
    }

    @Override
    public void clear() {
        // Throws on every call, so entries must be removed one key at a time.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String name = ((BString) key).getValue();
        // If the freeze check throws, neither flag nor field has been changed yet.
        validateFreezeStatus();
        return (V) remove(name, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "elicitation":
                // Clears the flag and the field together, then returns the old value, which is
                // null if the field was absent.
                this.elicitationPresent = false; MapValue elicitationValue = this.elicitation;   this.elicitation = null; return (V) elicitationValue;
            case "sampling":
                this.samplingPresent = false; MapValue samplingValue = this.sampling;   this.sampling = null; return (V) samplingValue;
};
        return super.remove(key);
    }

    public K[] getKeys() {
        var linkedHashSet = new LinkedHashSet<K>();
        getKeys(linkedHashSet);
        linkedHashSet.addAll(super.keySet());
        // The keys come back in the same order as entrySet. The BString[] array relies on K being
        // BString.
        return linkedHashSet.toArray((K[]) new BString[linkedHashSet.size()]);
    }

    private void getKeys(LinkedHashSet linkedHashSet) {
        if (this.samplingPresent) linkedHashSet.add((K) StringUtils.fromString("sampling"));;
        if (this.elicitationPresent) linkedHashSet.add((K) StringUtils.fromString("elicitation"));;
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to the superclass, so a new value starts with both
     * flags false.
     */
    public RequestsTasksClientCapabilities(TypedescValue type) {
        super(type);
    }

    public RequestsTasksClientCapabilities(Type type) {
        super(type);
    }

 
}
