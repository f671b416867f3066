/*
 * Stores a map-shaped value whose known keys, mimeType, data and size, live in Java fields, while
 * other keys go to the parent map storage. Each keyed operation takes the string form of the
 * BString key and switches on it for the known keys. Anything else goes to the parent with the
 * original key. mimeType and data are required and always counted, while size counts only while
 * sizeIsPresent is set. The views entrySet, values, getKeys and size list the known fields in the
 * order mimeType, data, size, before the parent's contents.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

// Record value that keeps its known fields in Java fields; optional fields carry a presence flag.
public final class IconReadonly<K,V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString mimeType;
    BString data;
    /**
     * A primitive long, so absence is carried only by sizeIsPresent and the field itself always
     * holds a number.
     */
    long size;
    boolean sizeIsPresent;

    @Override
    public V get(Object key) {
        // A key that is not a BString throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "mimeType":
                return this.mimeType;
            case "data":
                return this.data;
            case "size":
                // An absent size reads as null; otherwise the long is autoboxed to Long.
                if (!sizeIsPresent) {
                    return null;
                }
                return this.size;
            default:
                return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        // The two required strings are returned directly. Any other key goes through get and is
        // cast, so a value that is not a BString, such as a present size, throws
        // ClassCastException.
        switch (key.getValue()) {
            case "mimeType":
                return this.mimeType;
            case "data":
                return this.data;
            default:
                return (BString) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "mimeType":
                BString mimeType = this.mimeType;
                this.mimeType = (BString) value;
                return mimeType;
            case "data":
                BString data = this.data;
                this.data = (BString) value;
                return data;
            case "size":
                // The previous value is boxed before it is overwritten and is returned even when
                // size was absent.
                Long size = this.size;
                // TypeChecker.anyToInt converts the incoming value to a long, and the flag is set
                // only after the conversion returns.
                this.size = TypeChecker.anyToInt(value);
                sizeIsPresent = true;
                return size;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new SimpleEntry<>(StringUtils.fromString("mimeType"), mimeType));
        entrySet.add(new SimpleEntry<>(StringUtils.fromString("data"), data));
        if (sizeIsPresent) {
            // The long is boxed into the entry.
            entrySet.add(new SimpleEntry<>(StringUtils.fromString("size"), size));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "mimeType":
                // Both required keys are reported present whether or not a value has been stored.
                return true;
            case "data":
                return true;
            case "size":
                return sizeIsPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        Collection values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(mimeType);
        values.add(data);
        if (sizeIsPresent) {
            values.add(size);
        }
    }

    @Override
    public int size() {
        // The local int shadows the size field, so the field is never read here. The +2 counts
        // mimeType and data; for example, with size set and an empty parent, the result is 2 + 1 =
        // 3.
        int size = super.size() + 2;
        if (sizeIsPresent) {
            ++size;
        }
        return size;
    }

    @Override
    public void clear() {
        // Always throws, leaving all fields and the parent storage untouched.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze-status check runs before the switch, so a throw changes no flag.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "mimeType":
                // mimeType and data are required and cannot be removed.
                throw new UnsupportedOperationException();
            case "data":
                throw new UnsupportedOperationException();
            case "size":
                // Only the flag is cleared. The number stays in the field but is no longer
                // reported by get, containsKey, size or the views.
                sizeIsPresent = false;
                return size;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet tempKeySet = new LinkedHashSet();
        getKeys(tempKeySet);
        tempKeySet.addAll(super.keySet());
        // Keys go into a BString array, so a parent key of another type throws
        // ArrayStoreException.
        return (K[]) tempKeySet.toArray(new BString[tempKeySet.size()]);
    }

    private void getKeys(LinkedHashSet tempKeySet) {
        tempKeySet.add(StringUtils.fromString("mimeType"));
        tempKeySet.add(StringUtils.fromString("data"));
        if (sizeIsPresent) {
            tempKeySet.add(StringUtils.fromString("size"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    
    /**
     * No field is initialized here: mimeType and data start null, and size starts at 0 with its
     * flag false.
     */
    public IconReadonly(Type type) {
        super(type);
    }

    public IconReadonly(TypedescValue type) {
        super(type);
    }
}
