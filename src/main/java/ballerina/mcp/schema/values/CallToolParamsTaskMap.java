/*
 * Presents a Ballerina map value whose ttl key is held in a primitive long with a presence flag,
 * while all other keys are stored by the MapValueImpl superclass. get, putValue, containsKey and
 * remove convert the BString key to a string, handle ttl locally and delegate everything else. The
 * views list ttl first when present, followed by superclass content.
 */
package ballerina.mcp.schema.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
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

public final class CallToolParamsTaskMap<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    /**
     * Being a primitive, ttl always holds a number even when unset or removed, so only the flag
     * marks it absent.
     */
    long ttl;
    boolean $ttl$isPresent;

    @Override
    public V get(Object o) {
        BString s = (BString) o;
        return (V)get(s.getValue(), s);
    }

    public Object get(String o, Object oBstring) {
        switch (o) {
            case "ttl":
                if (!this.$ttl$isPresent) {
                    return null;
                }
                // The long is autoboxed to a Long on return.
                return ttl;
            default:
                return super.get(oBstring);
        }
    }

    @Override
    protected V putValue(K k, V v) {
        BString s = (BString) k;
        return (V)putValue(s.getValue(),  k, v);
    }
    protected Object putValue(String o, Object k, Object v) {
        switch (o) {
            case "ttl":
                // The old value is boxed before the write, so if ttl was never set this returns 0,
                // not null.
                Long oldValue = this.ttl;
                // TypeChecker.anyToInt converts the incoming value to a long rather than casting
                // it.
                this.ttl = TypeChecker.anyToInt(v);
                this.$ttl$isPresent = true;
                return oldValue;
            default:
                return super.putValue((K) k, (V) v);
        }
    }

    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (this.$ttl$isPresent) {
            // The entry holds the boxed ttl value; setValue on it does not write back to the
            // field.
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("ttl"), this.ttl));
        }

    }

    @Override
    public boolean containsKey(Object o) {
        BString s = (BString) o;
        return containsKey(s.getValue(), s);
    }

    public boolean containsKey(String o, Object oBstring) {
        switch (o) {
            case "ttl":
                return this.$ttl$isPresent;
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
        if (this.$ttl$isPresent) {
            values.add(this.ttl);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.$ttl$isPresent) {
            size += 1;
        }
        // Example: one superclass key with ttl present gives 1 + 1 = 2.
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
        // The freeze check runs before the flag can be cleared.
        super.validateFreezeStatus();
        return (V)remove(o, k);
    }

    protected Object remove(String fieldName, Object k) {
        switch (fieldName) {
            case "ttl":
                this.$ttl$isPresent = false;
                // Only the flag is reset; ttl keeps its number and that number is returned. get
                // and containsKey stop seeing it because both test the flag first.
                return this.ttl;
            default:
                return super.remove(k);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys =  new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The result is a BString[] with ttl first when present.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }


    private void getKeys(LinkedHashSet keys) {
        if (this.$ttl$isPresent) {
            keys.add(StringUtils.fromString("ttl"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to the superclass; the flag starts false, so ttl is
     * absent until it is put.
     */
    public CallToolParamsTaskMap(TypedescValue type) {
        super(type);
    }
    public CallToolParamsTaskMap(Type type) {
        super(type);
    }

}
