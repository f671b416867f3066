/*
 * Backs a map value whose keys info, options, httpConfig and sessionMode are held in Java fields,
 * while any other key is kept in the inherited map. Each operation turns the BString key into a
 * Java string and switches on it. A matching name reads or writes its field, and anything else
 * falls through to the superclass. options is optional, and its presence flag decides whether get,
 * containsKey, entrySet, values, size and getKeys see it. The other three names always count as
 * present, even before they are written, and cannot be removed. Iteration lists the field entries
 * in a fixed order before the inherited entries.
 */
package ballerina.mcp._1.values;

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

public final class $StreamableHttpServiceConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Always reported as a key by containsKey, size and iteration, and holds null until "info" is
     * put.
     */
    MapValue info;

    MapValue options;

    /**
     * Set by putValue and cleared by remove for "options". Every read, count and iteration method
     * checks it, so it must change together with the options field.
     */
    boolean optionsPresent;

    MapValue httpConfig;

    Object sessionMode;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Keys must be BString, and any other key type fails this cast.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * Names that match no field forward the caller's original key object, not the decoded string,
     * to the backing map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "options":
                // An absent options reads as null, just like a present one holding null, so only
                // containsKey tells them apart.
                return optionsPresent ? this.options : null;
            case "sessionMode":
                return this.sessionMode;
            case "info":
                return this. info;
            case "httpConfig":
                return this. httpConfig;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the value the name held before, so the first put of a field returns null.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "options":
                MapValue originalValueOptions = this.options;
                // The cast comes before the flag update, so a value that is not a MapValueImpl
                // leaves both the field and optionsPresent unchanged.
                this. options = (MapValueImpl) value;
                this.optionsPresent = true;
                return originalValueOptions;
            case "sessionMode":
                Object originalValueSessionMode = this.sessionMode;
                this.sessionMode = value;
                return originalValueSessionMode;
            case "info":
                MapValue originalValueInfo = this. info;
                this. info = (MapValueImpl) value;
                return originalValueInfo;
            case "httpConfig":
                MapValue originalValueHttpConfig = this. httpConfig;
                this. httpConfig = (MapValueImpl) value;
                return originalValueHttpConfig;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order: field entries come first, then the backing map's
        // entries.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Builds new SimpleEntry objects on each call, so setValue on a returned entry changes only
     * that entry and not the field.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("info"), this. info));
        if (this.optionsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("options"), this. options));
        }

        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("httpConfig"), this. httpConfig));
        entrySet.add(new AbstractMap.SimpleEntry<BString, Object>(StringUtils.fromString("sessionMode"), this.sessionMode));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "options":
                // Only options depends on a flag, and the required names answer true
                // unconditionally.
                return optionsPresent;
            case "sessionMode":
                return true;
            case "info":
                return true;
            case "httpConfig":
                return true;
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
        valueList.add((V) this. info);
        if (this.optionsPresent) {
            valueList.add((V) this. options);
        }

        valueList.add((V) this. httpConfig);
        valueList.add((V) this.sessionMode);
    }

    @Override
    public int size() {
        // Adds 1 when options is present and 3 for the required names. For example, with options
        // set and no other keys the size is 0 + 1 + 3 = 4.
        int size = super.size();
        if (this.optionsPresent) {
            size++;
        }

        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright rather than dropping only options and the backing-map
        // entries.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the name is examined, so it applies to field names and
        // other keys alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "options":
                // Clears the flag and the field and returns the old map. The three required names
                // throw instead.
                this.optionsPresent = false;
                MapValue originalValueOptions = this.options;
                this.options = null;
                return originalValueOptions;
            case "sessionMode":
                throw new UnsupportedOperationException();
            case "info":
                throw new UnsupportedOperationException();
            case "httpConfig":
                throw new UnsupportedOperationException();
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
        keySet.add(StringUtils.fromString("info"));
        if (this.optionsPresent) {
            keySet.add(StringUtils.fromString("options"));
        }

        keySet.add(StringUtils.fromString("httpConfig"));
        keySet.add(StringUtils.fromString("sessionMode"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $StreamableHttpServiceConfiguration(TypedescValue type) {
        super(type);
    }

    public $StreamableHttpServiceConfiguration(Type type) {
        super(type);
    }
}
