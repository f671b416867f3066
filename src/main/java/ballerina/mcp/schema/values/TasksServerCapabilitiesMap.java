/*
 * Presents a Ballerina map value whose keys list, cancel and requests are held in MapValue fields,
 * each with a presence flag, while other keys are stored by the MapValueImpl superclass. Every
 * key-based method converts the BString key to a string, handles the three field keys in a switch,
 * and hands anything else to the superclass with the original key object. entrySet, values and
 * getKeys list present fields in the order list, cancel, requests, then superclass content, and
 * size adds one per present field.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TasksServerCapabilitiesMap<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    /**
     * Presence is decided by each flag, not by null, so putting null under one of these keys still
     * counts as present.
     */
    MapValue list;
    boolean $list$isPresent;
    MapValue cancel;
    boolean $cancel$isPresent;
    MapValue requests;
    boolean $requests$isPresent;

    @Override
    public V get(Object o) {
        // A non-BString key fails this cast with ClassCastException.
        BString s = (BString) o;
        return (V)get(s.getValue(), s);
    }

    public Object get(String o, Object oBstring) {
        switch (o) {
            case "cancel":
                if (!this.$cancel$isPresent) {
                    return null;
                }
                return cancel;
            case "requests":
                if (!this.$requests$isPresent) {
                    return null;
                }
                return requests;
            case "list":
                // An unset or removed field reads as null, matching what a missing superclass key
                // returns.
                if (!this.$list$isPresent){
                    return null;
                }
                return list;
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
     * Each case returns the previous field value, which is null if the key was never set or has
     * been removed.
     */
    protected Object putValue(String o, Object k, Object v) {
        switch (o) {
            case "cancel":
                MapValue oldCancel = this.cancel;
                // Stored values must be MapValueImpl (or null); any other object fails this cast
                // with ClassCastException.
                this.cancel = (MapValueImpl) v;
                this.$cancel$isPresent = true;
                return oldCancel;
            case "requests":
                MapValue oldRequests = this.requests;
                this.requests = (MapValueImpl) v;
                this.$requests$isPresent = true;
                return oldRequests;
            case "list":
                MapValue oldList = this.list;
                this.list = (MapValueImpl) v;
                this.$list$isPresent = true;
                return oldList;
            default:
                return super.putValue((K) k, (V) v);
        }
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        // The LinkedHashSet preserves the order list, cancel, requests, then superclass entries.
        // Field entries are new SimpleEntry objects, so setValue on one does not change the field.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (this.$list$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("list"), this.list));
        }

        if (this.$cancel$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cancel"), this.cancel));
        }

        if (this.$requests$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("requests"), this.requests));
        }

    }

    @Override
    public boolean containsKey(Object o) {
        BString s = (BString) o;
        return containsKey(s.getValue(), s);
    }

    public boolean containsKey(String o, Object oBstring) {
        switch (o) {
            case "cancel":
                return this.$cancel$isPresent;
            case "requests":
                return this.$requests$isPresent;
            case "list":
                return this.$list$isPresent;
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
        if (this.$list$isPresent) {
            values.add(this.list);
        }

        if (this.$cancel$isPresent) {
            values.add(this.cancel);
        }

        if (this.$requests$isPresent) {
            values.add(this.requests);
        }

    }

    @Override
    public int size() {
        // Example: three superclass keys with cancel and requests present gives 3 + 1 + 1 = 5.
        int size = super.size();
        if (this.$list$isPresent) {
            size += 1;
        }

        if (this.$cancel$isPresent) {
            size += 1;
        }

        if (this.$requests$isPresent) {
            size += 1;
        }

        return size + 0;
    }

    @Override
    public void clear() {
        // Clearing is refused for every key, including superclass ones.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String o = ((BString) k).getValue();
        // The freeze check runs before any flag or field is reset.
        super.validateFreezeStatus();
        return (V)remove(o, k);
    }

    protected Object remove(String fieldName, Object k) {
        switch (fieldName) {
            case "list":
                this.$list$isPresent = false;
                // oldValue is declared in the list case and reused by the cancel and requests
                // cases, since all cases share the switch block's scope; reordering the cases
                // means moving this declaration.
                MapValue oldValue = this.list;
                this.list = null;
                return oldValue;
            case "cancel":
                this.$cancel$isPresent = false;
                oldValue = this.cancel;
                this.cancel = null;
                return oldValue;
            case "requests":
                this.$requests$isPresent = false;
                oldValue = this.requests;
                this.requests = null;
                return oldValue;
            default:
                // Keys other than the three fields are removed from superclass storage.
                return super.remove(k);
        }
    }

    /**
     * Returns a BString[] whatever K is, in the same order as entrySet.
     */
    public K[] getKeys() {
        LinkedHashSet keys =  new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet keys) {
        if (this.$list$isPresent) {
            keys.add(StringUtils.fromString("list"));
        }

        if (this.$cancel$isPresent) {
            keys.add(StringUtils.fromString("cancel"));
        }

        if (this.$requests$isPresent) {
            keys.add(StringUtils.fromString("requests"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the superclass; all three flags start false.
     */
    public TasksServerCapabilitiesMap(TypedescValue type) {
        super(type);
    }
    public TasksServerCapabilitiesMap(Type type) {
        super(type);
    }

}
