/*
 * Backs a Ballerina record value that has five optional map-typed fields. Each field is held in a
 * member paired with a presence flag, and keys outside those five fall through to the inherited
 * map storage. Every map operation first turns the BString key into a Java string and switches on
 * it. A matching name reads or writes the member and its flag, and any other name goes to the
 * superclass. The views (entrySet, values, getKeys, size) merge both stores: they list present
 * fields first in a fixed order, then the inherited entries.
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

// Record value that keeps its declared fields in members and any other entries in the underlying map.
public final class ClientCapabilities<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    /**
     * Each field pairs with the flag after it. The flag, not a null check, decides presence, so a
     * field put with a null value still counts as present.
     */
    MapValue experimental;
    boolean experimentalPresent;
    MapValue roots;
    boolean rootsPresent;
    MapValue sampling;
    boolean samplingPresent;
    MapValue elicitation;
    boolean elicitationPresent;
    MapValue tasks;
    boolean tasksPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString fails this cast with ClassCastException. The string value is
        // taken once and handed to the two-argument overload with the original key.
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        // An absent field returns null here without consulting the inherited map.
        switch (fieldName) {
            case "experimental":
                if (!experimentalPresent) {
                    return null;
                }
                return experimental;
            case "roots":
                if (!rootsPresent) {
                    return null;
                }
                return roots;
            case "tasks":
                if (!tasksPresent) {
                    return null;
                }
                return tasks;
            case "elicitation":
                if (!elicitationPresent) {
                    return null;
                }
                return elicitation;
            case "sampling":
                if (!samplingPresent) {
                    return null;
                }
                return sampling;
        }
        // Only names other than the five fields reach the inherited lookup.
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Same BString cast as in get; a non-BString key throws ClassCastException before anything
        // is stored.
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the previous member, which is null for a field never set. The value must be a
     * MapValueImpl, or the cast throws ClassCastException before the member or flag changes.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "experimental":
                Object oldVal = experimental;
                // Setting the flag makes the field visible to get, containsKey and the views until
                // it is removed.
                experimental = (MapValueImpl<K,V>) value;
                experimentalPresent = true;
                return oldVal;
            case "roots":
                oldVal = roots;
                roots = (MapValueImpl<K,V>) value;
                rootsPresent = true;
                return oldVal;
            case "tasks":
                oldVal = tasks;
                tasks = (MapValueImpl<K,V>) value;
                tasksPresent = true;
                return oldVal;
            case "elicitation":
                oldVal = elicitation;
                elicitation = (MapValueImpl<K,V>) value;
                elicitationPresent = true;
                return oldVal;
            case "sampling":
                oldVal = sampling;
                sampling = (MapValueImpl<K,V>) value;
                samplingPresent = true;
                return oldVal;
        }
        // Keys other than the five fields are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    /**
     * Builds a new LinkedHashSet on each call, so changing the returned set does not touch this
     * record. Present fields come first, then inherited entries.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet<Map.Entry<K,V>> entrySet = new LinkedHashSet<Map.Entry<K,V>>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Fixes the field order of the views as experimental, roots, sampling, elicitation, tasks.
     * values and getKeys use the same order, which differs from the order of the switch in get.
     */
    private void addEntry(LinkedHashSet<Map.Entry<K,V>> entrySet) {
        if (this.experimentalPresent) {
            // Each key is a fresh BString made from the literal; the value is the member itself.
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("experimental"), experimental));
        }
        if (this.rootsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("roots"), roots));
        }
        if (this.samplingPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("sampling"), sampling));
        }
        if (this.elicitationPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("elicitation"), elicitation));
        }
        if (this.tasksPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("tasks"), tasks));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // A non-BString key throws ClassCastException here rather than returning false.
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

    /**
     * For the five fields the answer comes from the flag alone, so a present field holding null
     * still reports true.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch(fieldName) {
            case "experimental":
                return this.experimentalPresent;
            case "roots":
                return this.rootsPresent;
            case "tasks":
                return this.tasksPresent;
            case "elicitation":
                return this.elicitationPresent;
            case "sampling":
                return this.samplingPresent;
        }
        return super.containsKey(key);
    }

    /**
     * Returns a new ArrayList: present field values in entrySet order, then inherited values.
     */
    public Collection<V> values() {
        ArrayList<V> values = new ArrayList<V>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection<V> valueList) {
        if (this.experimentalPresent) {
            valueList.add((V) experimental);
        }
        if (this.rootsPresent) {
            valueList.add((V) roots);
        }
        if (this.samplingPresent) {
            valueList.add((V) sampling);
        }
        if (this.elicitationPresent) {
            valueList.add((V) elicitation);
        }
        if (this.tasksPresent) {
            valueList.add((V) tasks);
        }
    }

    /**
     * Adds one per set flag to the inherited count. With roots and tasks set and no other keys,
     * the result is 0 + 1 + 1 = 2. The final += 0 means no field is required.
     */
    public int size() {
        int size = super.size();
        size += this.experimentalPresent ? 1 : 0;
        size += this.rootsPresent ? 1 : 0;
        size += this.samplingPresent ? 1 : 0;
        size += this.elicitationPresent ? 1 : 0;
        size += this.tasksPresent ? 1 : 0;
        size += 0;
        return size;
    }

    /**
     * Always throws, so neither fields nor inherited entries can be cleared in bulk.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The freeze check runs before any flag or member is changed.
        this.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

    /**
     * Clears the flag, nulls the member and returns its old value. Removing an absent field
     * returns null and leaves the flag false.
     */
    protected Object remove(String fieldName, Object key) {
        switch(fieldName) {
            case "experimental":
                experimentalPresent = false;
                Object oldVal = experimental;
                experimental = null;
                return oldVal;
            case "roots":
                rootsPresent = false;
                oldVal = roots;
                roots = null;
                return oldVal;
            case "tasks":
                tasksPresent = false;
                oldVal = tasks;
                tasks = null;
                return oldVal;
            case "elicitation":
                elicitationPresent = false;
                oldVal = elicitation;
                elicitation = null;
                return oldVal;
            case "sampling":
                samplingPresent = false;
                oldVal = sampling;
                sampling = null;
                return oldVal;
        }
        return super.remove(key);
    }

    /**
     * The LinkedHashSet keeps field names first in fixed order, then inherited keys. The array is
     * allocated as BString[], so K must be BString at run time.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<K>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {
        if (this.experimentalPresent) {
            keys.add((K)StringUtils.fromString("experimental"));
        }
        if (this.rootsPresent) {
            keys.add((K)StringUtils.fromString("roots"));
        }
        if (this.samplingPresent) {
            keys.add((K)StringUtils.fromString("sampling"));
        }
        if (this.elicitationPresent) {
            keys.add((K)StringUtils.fromString("elicitation"));
        }
        if (this.tasksPresent) {
            keys.add((K)StringUtils.fromString("tasks"));
        }
    }

    /**
     * Delegates unchanged to the inherited population of initial entries.
     */
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the superclass; every flag starts false, so all five
     * fields begin absent.
     */
    public ClientCapabilities(TypedescValue type) {
        super(type);
    }

    public ClientCapabilities(Type type) {
        super(type);
    }
}
