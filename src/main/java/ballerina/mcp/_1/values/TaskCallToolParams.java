/*
 * Stores a Ballerina map value whose "ttl" entry is held as a primitive long with a presence flag,
 * while other keys go to the inherited map storage. Each keyed operation switches on the key's
 * string form, so the typed entry and the inherited entries act as one map. Entry, value and key
 * views list "ttl" before the inherited entries, and reads box the long on return.
 */
package ballerina.mcp._1.values;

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

public final class TaskCallToolParams<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Raw number; reported only while ttlPresent is true.
     */
    long ttl;
    /**
     * Because a long cannot be null, the flag alone decides presence; a stored 0 is present and
     * distinct from absent.
     */
    boolean ttlPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException at this cast.
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * Returns a boxed Long when present, e.g. after putting 30 this returns 30L; when absent it
     * returns null.
     */
    public Object get(String name, Object key) {
        switch (name) {
            case "ttl" -> {
                if (!this.ttlPresent) {
                    return null;
                } else {
                    return this.ttl;
                }
            }
            default -> {
                return super.get(key);
            }
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String name, Object key, Object value) {
        Long previousValue;
        switch (name) {
            case "ttl" -> {
                previousValue = this.ttl;
                // anyToInt converts the incoming Ballerina value to a long; the flag is set only
                // after it returns, so a conversion that throws leaves presence unchanged.
                this.ttl = TypeChecker.anyToInt(value);
                this.ttlPresent = true;
                return previousValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {

        if (this.ttlPresent) {
            // The entry holds the boxed long as it was at this call, so a later put does not
            // change an entry already returned.
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("ttl"), this.ttl));
        }

    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * For "ttl" this answers from the flag alone and never consults inherited storage.
     */
    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "ttl" -> {
                return this.ttlPresent;
            }
            default -> {
                return super.containsKey(key);
            }
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {

        if (this.ttlPresent) {
            values.add(this.ttl);
        }

    }

    /**
     * E.g. one inherited key plus a present ttl gives 2.
     */
    @Override
    public int size() {
        int size = super.size();
        if (this.ttlPresent) {
            ++size;
        }

        return size + 0;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before the flag changes, for "ttl" and other keys alike.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "ttl" -> {
                // Only the flag is reset; the returned value is the number last stored, boxed.
                this.ttlPresent = false;
                return this.ttl;
            }
            default -> {
                return super.remove(key);
            }
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // Keys go into a BString array, "ttl" first when present.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {

        if (this.ttlPresent) {
            keys.add(StringUtils.fromString("ttl"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Neither constructor sets the field, so ttl starts absent until a put.
     */
    public TaskCallToolParams(TypedescValue type) {
        super(type);
    }

    public TaskCallToolParams(Type type) {
        super(type);
    }
}
