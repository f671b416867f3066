// Stand-in for the language runtime: a mapping value that keeps its entries in insertion order.
// Record value classes keep their declared fields themselves and call the super methods for the
// other entries, so every super method here works on the entry map alone.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MapValueImpl<K, V> extends AbstractMap<K, V> implements MapValue<K, V> {
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    private final Type type;

    public MapValueImpl(Type type) {
        this.type = type;
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    public MapValueImpl() {
        this(new BMapType(PredefinedTypes.TYPE_ANY, false));
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return entries.put(key, value);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public Set<K> keySet() {
        return entries.keySet();
    }

    @Override
    public Collection<V> values() {
        return entries.values();
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public V remove(Object key) {
        validateFreezeStatus();
        return entries.remove(key);
    }

    @Override
    public void clear() {
        validateFreezeStatus();
        entries.clear();
    }

    public BString getStringValue(BString key) {
        return (BString) get(key);
    }

    public Object[] getKeys() {
        return entrySet().stream().map(Map.Entry::getKey).toArray();
    }

    /**
     * Puts the given entries, then the default of every record field that is still missing.
     */
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        for (BMapInitialValueEntry entry : initialValues) {
            // Spread-field entries are skipped in this stub, unlike the runtime, which adds every
            // field of the spread mapping.
            if (entry instanceof MappingInitialValueEntry.KeyValueEntry keyValue) {
                putValue((K) keyValue.key, (V) keyValue.value);
            }
        }
        if (TypeChecker.getReferredType(type) instanceof BRecordType recordType) {
            for (Map.Entry<String, FPValue> entry : recordType.getDefaultValues().entrySet()) {
                BString key = StringUtils.fromString(entry.getKey());
                if (!containsKey(key)) {
                    putValue((K) key, (V) entry.getValue().call(new Object[]{new Strand()}));
                }
            }
        }
    }

    // Values are never frozen in this stand-in, so every update is allowed.
    protected void validateFreezeStatus() {
    }
}
