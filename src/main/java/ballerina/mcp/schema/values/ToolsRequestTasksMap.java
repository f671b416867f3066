/*
 * Presents a Ballerina map value whose call key is held in a MapValue field with a presence flag,
 * while every other key is stored by the MapValueImpl superclass. get, putValue, containsKey and
 * remove turn the BString key into a string, handle call locally and pass any other key, as the
 * original object, to the superclass. The views place call first when present, and size adds one
 * for it.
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

public final class ToolsRequestTasksMap<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    /**
     * The flag, not null, marks call as present, so a put with null still makes the key present.
     */
    MapValue call;
    boolean $call$isPresent;

    @Override
    public V get(Object o) {
        // A non-BString key fails this cast with ClassCastException.
        BString s = (BString) o;
        return (V)get(s.getValue(), s);
    }

    public Object get(String o, Object oBstring) {
        switch (o) {
            case "call":
                // An unset or removed call reads as null, the same as a missing superclass key.
                if (!this.$call$isPresent) {
                    return null;
                }
                return call;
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
     * Returns the previous value of call, which is null if it was never set or has been removed.
     */
    protected Object putValue(String o, Object k, Object v) {
        switch (o) {
            case "call":
                MapValue oldValue = this.call;
                // The value must be MapValueImpl (or null); any other object throws
                // ClassCastException here.
                this.call = (MapValueImpl) v;
                this.$call$isPresent = true;
                return oldValue;
            default:
                return super.putValue((K) k, (V) v);
        }
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        // call comes first, then superclass entries, in LinkedHashSet order. The call entry is a
        // new SimpleEntry, so setValue on it does not update the field.
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (this.$call$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("call"), this.call));
        }

    }

    @Override
    public boolean containsKey(Object o) {
        BString s = (BString) o;
        return containsKey(s.getValue(), s);
    }

    public boolean containsKey(String o, Object oBstring) {
        switch (o) {
            case "call":
                return this.$call$isPresent;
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
        if (this.$call$isPresent) {
            values.add(this.call);
        }

    }

    @Override
    public int size() {
        // Example: two superclass keys with call present gives 2 + 1 = 3.
        int size = super.size();
        if (this.$call$isPresent) {
            size += 1;
        }

        return size + 0;
    }

    @Override
    public void clear() {
        // Clearing is refused for every key.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object k) {
        String o = ((BString) k).getValue();
        // The freeze check runs before the flag or field can be reset.
        super.validateFreezeStatus();
        return (V)remove(o, k);
    }

    protected Object remove(String fieldName, Object k) {
        switch (fieldName) {
            case "call":
                // Both the flag and the field are cleared, and the old value is returned.
                this.$call$isPresent = false;
                MapValue oldValue = this.call;
                this.call = null;
                return oldValue;
            default:
                return super.remove(k);
        }
    }

    /**
     * The array is a BString[] with call first when present, whatever K is.
     */
    public K[] getKeys() {
        LinkedHashSet keys =  new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet keys) {
        if (this.$call$isPresent) {
            keys.add(StringUtils.fromString("call"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to the superclass; call starts absent because its flag
     * is false.
     */
    public ToolsRequestTasksMap(TypedescValue type) {
        super(type);
    }
    public ToolsRequestTasksMap(Type type) {
        super(type);
    }

}
