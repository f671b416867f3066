/*
 * Backs a map value with one optional key, tools, held in a Java field next to a presence flag,
 * while any other key is kept in the inherited map. Each operation decodes the BString key and
 * switches on it, and names other than tools fall through to the superclass. putValue sets the
 * flag and remove clears it. get, containsKey, entrySet, values, size and getKeys all read the
 * flag, so tools appears only after a put and disappears after a remove.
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

public final class RequestsTasksServerCapabilities<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue tools;

    /**
     * Decides visibility on its own: a put of null still makes tools a present key whose value is
     * null.
     */
    boolean toolsPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "tools":
                // An absent tools reads as null, the same as a present null, so only containsKey
                // tells them apart.
                return toolsPresent ? this.tools : null;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "tools":
                MapValue originalValueTools = this.tools;
                // The cast comes before the flag update, so a value that is not a MapValueImpl
                // leaves both unchanged. Returns the old map, or null on the first put.
                this.tools = (MapValueImpl) value;
                this.toolsPresent = true;
                return originalValueTools;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        // Field entries come first, then the backing map's entries, in insertion order.
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (this.toolsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("tools"), this.tools));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "tools":
                return toolsPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection valueList) {
        if (this.toolsPresent) {
            valueList.add((V) this.tools);
        }
    }

    @Override
    public int size() {
        // Counts tools only when its flag is set. For example, with tools set and one other key
        // the size is 1 + 1 = 2.
        int size = super.size();
        if (this.toolsPresent) {
            size++;
        }

        // Adds nothing because this type has no required field.
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, even though tools itself could be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the name is examined, so a frozen map rejects removing
        // tools too.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "tools":
                // Clears the flag, nulls the field and returns the old map, so later reads see no
                // tools key.
                this.toolsPresent = false;
                MapValue originalValueTools = this.tools;
                this.tools = null;
                return originalValueTools;
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The set drops duplicate keys, and the array is a BString[] whatever K is.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keySet) {
        if (this.toolsPresent) {
            keySet.add(StringUtils.fromString("tools"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public RequestsTasksServerCapabilities(TypedescValue type) {
        super(type);
    }

    public RequestsTasksServerCapabilities(Type type) {
        super(type);
    }
}
