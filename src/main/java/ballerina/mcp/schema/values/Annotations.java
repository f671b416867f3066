/*
 * Presents a Ballerina map value in which the keys audience, priority and lastModified live in
 * dedicated Java fields, each paired with a presence flag, while every other key is stored by the
 * MapValueImpl superclass. Each key-based operation converts the BString key to a Java string and
 * switches on it. Field keys are handled locally, and anything else falls through to the
 * superclass with the original key object. The views (entrySet, values, getKeys) list present
 * fields first, in the order audience, priority, lastModified, followed by superclass content.
 * size adds one for each present field.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Annotations<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    /**
     * The flag, not a null check, decides whether a key counts as present, so putting null under a
     * field key still makes that key present with a null value.
     */
    ArrayValue audience;
    boolean $audience$isPresent;
    DecimalValue priority;
    boolean $priority$isPresent;
    BString lastModified;
    boolean $lastModified$isPresent;

    @Override
    public V get(Object o) {
        // Keys must be BString; any other key object fails this cast with ClassCastException.
        BString s = (BString) o;
        return (V)get(s.getValue(), s);
    }

    /**
     * The plain string drives the switch, and the original BString object is kept so the default
     * branch queries the superclass with the same key object it stores under.
     */
    public Object get(String o, Object oBstring) {
        switch (o) {
            case "priority":
                // An unset or removed field reads as null, the same result a missing superclass
                // key gives.
                if (!this.$priority$isPresent) {
                    return null;
                }
                return priority;
            case "audience":
                if (!this.$audience$isPresent) {
                    return null;
                }
                return audience;
            case "lastModified":
                if (!this.$lastModified$isPresent) {
                    return null;
                }
                return lastModified;
            default:
                return super.get(oBstring);
        }
    }

    @Override
    protected V putValue(K k, V v) {
        BString s = (BString) k;
        return (V)putValue(s.getValue(),  k, v);
    }
    /**
     * Returns the field's previous value, which is null if the key was never set or was removed,
     * because removal nulls the field.
     */
    protected Object putValue(String o, Object k, Object v) {
        switch (o) {
            case "priority":
                DecimalValue oldPriority = this.priority;
                // priority goes through TypeChecker.anyToDecimal rather than a plain cast, unlike
                // audience and lastModified.
                this.priority = TypeChecker.anyToDecimal(v);
                this.$priority$isPresent = true;
                return oldPriority;
            case "audience":
                ArrayValue oldAudience = this.audience;
                // A value that is not an ArrayValue (or null) fails this cast with
                // ClassCastException.
                this.audience = (ArrayValue) v;
                this.$audience$isPresent = true;
                return oldAudience;
            case "lastModified":
                BString oldLastModified = this.lastModified;
                this.lastModified = (BString) v;
                this.$lastModified$isPresent = true;
                return oldLastModified;
            default:
                return super.putValue((K) k, (V) v);
        }
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        // The LinkedHashSet keeps insertion order, so field entries come before superclass
        // entries. Field entries are new SimpleEntry objects, so calling setValue on one changes
        // only the entry, not the field.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (this.$audience$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("audience"), this.audience));
        }

        if (this.$priority$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("priority"), this.priority));
        }

        if (this.$lastModified$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("lastModified"), this.lastModified));
        }

    }

    @Override
    public boolean containsKey(Object o) {
        BString s = (BString) o;
        return containsKey(s.getValue(), s);
    }

    public boolean containsKey(String o, Object oBstring) {
        switch (o) {
            case "priority":
                return this.$priority$isPresent;
            case "audience":
                return this.$audience$isPresent;
            case "lastModified":
                return this.$lastModified$isPresent;
            default:
                return super.containsKey(oBstring);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.$audience$isPresent) {
            values.add(this.audience);
        }

        if (this.$priority$isPresent) {
            values.add(this.priority);
        }

        if (this.$lastModified$isPresent) {
            values.add(this.lastModified);
        }

    }

    @Override
    public int size() {
        // Example: two superclass keys with audience and priority present gives 2 + 1 + 1 = 4.
        int size = super.size();
        if (this.$audience$isPresent) {
            size += 1;
        }

        if (this.$priority$isPresent) {
            size += 1;
        }

        if (this.$lastModified$isPresent) {
            size += 1;
        }

        return size + 0;
    }

    @Override
    public void clear() {
        // Clearing is refused for field keys and superclass keys alike.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String o = ((BString) k).getValue();
        // The freeze check runs before dispatch, so it happens ahead of any flag or field being
        // cleared.
        super.validateFreezeStatus();
        return (V)remove(o, k);
    }

    /**
     * Clears both the flag and the field and returns the old value. Removing a field key that was
     * never set returns null, and other keys go to the superclass.
     */
    protected Object remove(String fieldName, Object k) {
        switch (fieldName) {
            case "priority":
                this.$priority$isPresent = false;
                DecimalValue oldPriority = this.priority;
                this.priority = null;
                return oldPriority;
            case "audience":
                this.$audience$isPresent = false;
                ArrayValue oldAudience = this.audience;
                this.audience = null;
                return oldAudience;
            case "lastModified":
                this.$lastModified$isPresent = false;
                BString oldLastModified = this.lastModified;
                this.lastModified = null;
                return oldLastModified;
            default:
                return super.remove(k);
        }
    }

    /**
     * The array is built as BString[] whatever K is, in the same order as entrySet.
     */
    public K[] getKeys() {
        LinkedHashSet keys =  new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet keys) {
        if (this.$audience$isPresent) {
            keys.add(StringUtils.fromString("audience"));
        }

        if (this.$priority$isPresent) {
            keys.add(StringUtils.fromString("priority"));
        }

        if (this.$lastModified$isPresent) {
            keys.add(StringUtils.fromString("lastModified"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the superclass; all flags start false, so a new map
     * reports only superclass keys.
     */
    public Annotations(TypedescValue type) {
        super(type);
    }
    public Annotations(Type type) {
        super(type);
    }

}
